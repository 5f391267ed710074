package com.by.zhangying.adhelper;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK, which can't be had here: it loads no ads and only puts a plain
 * placeholder banner, a coloured strip with the word 广告, into the frame it is given.
 */
public class ADHelper {

    public static ADHelper createPageFactory(Activity activity) {
        return new ADHelper();
    }

    public void showBannerAD(Activity activity, FrameLayout frame) {
        TextView banner = new TextView(activity);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(0xFFFFD54F);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        frame.removeAllViews();
        frame.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
