/*
 * Creates the shared preferences store when the process starts, before any activity can read
 * settings.
 */
package com.norsalix.lvvi.coloring.by.number;

import android.app.Application;

import com.norsalix.lvvi.coloring.by.number.ad.util.SharedPreUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreUtils.init(this);
    }
}
