/*
 * Base for screens that supply only a layout id and optionally fill in the two setup hooks.
 */
package com.norsalix.lvvi.coloring.by.number.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout of getContentId, binds its views, then runs initWidget and initClick.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding must follow setContentView, since views are looked up in the layout just set,
        // and the hooks after it can use bound fields.
        ButterKnife.bind(this);
        initWidget();
        initClick();
    }

    protected abstract int getContentId();

    protected void initWidget() {
    }

    protected void initClick() {
    }
}
