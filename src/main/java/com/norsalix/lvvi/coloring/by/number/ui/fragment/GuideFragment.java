/*
 * Builds each guide page in code, without a layout, as a centred text view coloured by its int
 * "type" argument. Its click listener hands the tap either to the default EventBus or to the host
 * activity.
 */
package com.norsalix.lvvi.coloring.by.number.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Guide page "type" 0, 1 or 2, a placeholder with its number. A tap on the first two turns the
 * page, and a tap on the last closes the guide.
 */
public class GuideFragment extends Fragment {
    private static final int[] PAGE_COLORS = {0xFFBBDEFB, 0xFFC8E6C9, 0xFFFFE0B2};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs an arguments bundle, or getArguments is null and this throws. A missing key reads
        // as 0. type indexes PAGE_COLORS, so only 0 to 2 work, and type 1 shows "2/3".
        int type = getArguments().getInt("type");
        TextView page = new TextView(getContext());
        page.setText((type + 1) + "/3");
        page.setTextSize(48);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(PAGE_COLORS[type]);
        page.setOnClickListener(v -> {
            if (type < 2) {
                EventBus.getDefault().post(new GuideEvent());
            } else {
                getActivity().finish();
            }
        });
        return page;
    }
}
