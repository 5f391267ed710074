/*
 * Helpers shared by the Robolectric tests. One resets ImageDb's static singleton by reflection
 * between tests, and the other clicks a view and drains the main looper.
 */
package com.norsalix.lvvi.coloring.by.number;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.norsalix.lvvi.coloring.by.number.db.ImageDb;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowLooper;

public final class TestSupport {

    /**
     * Drops ImageDb's singleton, so the next getInstance opens this test's database with an empty
     * session cache: what it reads then comes from SQLite.
     */
    public static void resetDb() throws ReflectiveOperationException {
        Field field = ImageDb.class.getDeclaredField("mImageDb");
        field.setAccessible(true);
        // Closes the old instance's helper first, so its SQLite connection is not left open once
        // the singleton is dropped. This is skipped when no instance exists yet.
        if (field.get(null) != null) {
            Field helper = ImageDb.class.getDeclaredField("mHelper");
            helper.setAccessible(true);
            ((SQLiteOpenHelper) helper.get(field.get(null))).close();
        }
        field.set(null, null);
    }

    /**
     * Clicks, then lets butterknife's debounce enable clicks again.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
