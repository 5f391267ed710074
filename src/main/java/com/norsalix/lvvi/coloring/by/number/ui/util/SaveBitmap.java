/*
 * Saves bitmaps as PNG files. saveBitmaptoFile picks a new file under app-specific external
 * storage and toasts the outcome, while writePng does the writing and turns an IOException into a
 * null path.
 */
package com.norsalix.lvvi.coloring.by.number.ui.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmap {

    /**
     * Writes the bitmap as a new PNG into the app's pictures folder, says so and returns its path.
     * Nothing is written for a null bitmap, and then the path is null.
     */
    public static String saveBitmaptoFile(Bitmap bitmap, Activity activity) {
        if (bitmap == null) {
            return null;
        }
        // Named by the current millisecond, so saves made in different milliseconds never share a
        // file name.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        String path = writePng(bitmap, file);
        Toast.makeText(activity, path == null ? "保存失败" : "保存成功", Toast.LENGTH_SHORT).show();
        return path;
    }

    /**
     * Writes the bitmap as PNG over the file. Returns its path, or null when it can't be written.
     */
    public static String writePng(Bitmap bitmap, File file) {
        // The result of mkdirs is not checked. A folder that still can't be made shows up as the
        // IOException from the stream below, and the method then returns null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
