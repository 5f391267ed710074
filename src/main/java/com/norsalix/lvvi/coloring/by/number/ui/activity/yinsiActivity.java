/*
 * A toolbar with a back button and a WebView that loads one of two policy links chosen by the
 * caller's extras.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ad.activity.BaseActivity;
import com.norsalix.lvvi.coloring.by.number.ad.util.Constants;

/**
 * Shows a policy page under the "title" extra: "flg" 1 the privacy statement, 2 the user
 * agreement.
 */
public class yinsiActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_yinsi;
    }

    @Override
    protected void initWidget() {
        ImageView onBack = findViewById(R.id.toolBar_onBack);
        onBack.setImageResource(R.drawable.icon_back);
        onBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolBar_title)).setText(getIntent().getStringExtra("title"));
        // Any value other than 2, including a missing extra that defaults to 1, loads the privacy
        // page.
        int flg = getIntent().getIntExtra("flg", 1);
        ((WebView) findViewById(R.id.webView)).loadUrl(flg == 2 ? Constants.Url_User_XieYi : Constants.Url_YinSi);
    }
}
