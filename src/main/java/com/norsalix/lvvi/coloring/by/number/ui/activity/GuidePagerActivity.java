/*
 * Runs a three-page guide. onCreate builds three GuideFragment pages, tells each its index through
 * a "type" argument, and shows them in a ViewPager. The activity listens on the default EventBus
 * for GuideEvent and moves the pager forward one page per event, stopping at the last page.
 * Registration in onCreate is matched by unregistration in onDestroy, so the bus does not keep a
 * destroyed activity.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.ViewPagerAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.event.GuideEvent;
import com.norsalix.lvvi.coloring.by.number.ui.fragment.GuideFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuidePagerActivity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initFragmentList();
        initWidget();
    }

    private void initFragmentList() {
        // Page i gets type i, so the pages carry types 0, 1 and 2 in pager order.
        for (int i = 0; i < 3; i++) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            guideFragment.setArguments(bundle);
            mFragmentArrayList.add(guideFragment);
        }
    }

    private void initWidget() {
        // The adapter reads mFragmentArrayList, so initFragmentList must run first or the pager
        // starts empty.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentArrayList);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handled on the main thread, where ViewPager may be changed. From page 0 it moves to 1 and
     * from 1 to 2; on page 2 the event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(GuideEvent event) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                viewPager.setCurrentItem(1);
                break;
            case 1:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
