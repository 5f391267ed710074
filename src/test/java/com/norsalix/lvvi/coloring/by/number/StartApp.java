/*
 * A Robolectric run in NATIVE graphics mode, so drawing a view produces real pixels. start takes
 * MainActivity through its full setup lifecycle and drains the main looper. It then draws the
 * window's decor view, and the latest dialog's if one was shown, into PNG files.
 */
package com.norsalix.lvvi.coloring.by.number;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norsalix.lvvi.coloring.by.number.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a first launch does and writes screenshots of the launcher and of the dialog
 * over it under target/screenshots. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup, so that work is done
        // before anything is drawn.
        ShadowLooper.idleMainLooper();
        screenshot(activity.getWindow().getDecorView(), "main.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was shown, and then only main.png is written.
        if (dialog != null) {
            screenshot(dialog.getWindow().getDecorView(), "dialog.png");
        }
    }

    private static void screenshot(View view, String name) throws IOException {
        // The bitmap takes the view's laid-out size. A view with zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
