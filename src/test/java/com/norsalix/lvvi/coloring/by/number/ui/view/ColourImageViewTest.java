/*
 * Robolectric tests, run with native graphics, of ColourImageView's fill. view builds a one-row
 * source bitmap from colour runs, sets and measures it, then gives the view the activity and RED
 * as its fill colour. Tests either call initColor with a point and a boolean and read pixels back
 * with isFinish and the recorded lists, or send a real ACTION_DOWN through tapFirstOf. The tap
 * tests check the progress string written into pressList and whether a FinishDialog appeared.
 */
package com.norsalix.lvvi.coloring.by.number.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.ColorChooseAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.dialog.FinishDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each view shows one row of 498 source pixels, given as runs of (colour, length) and transparent
 * after them; measuring scales it to 996 x 2, so a source pixel covers view x 2i and 2i + 1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColourImageViewTest {
    /**
     * Opaque fill colour given to every view. It differs from the grey, white, black and
     * transparent source colours, so filled pixels are easy to tell apart.
     */
    private static final int RED = 0xFFE53935;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ColourImageView view(AttributeSet attrs, int... runs) {
        Bitmap source = Bitmap.createBitmap(498, 1, Bitmap.Config.ARGB_8888);
        int x = 0;
        // The runs array is read in pairs: runs[i] is the colour and runs[i + 1] is how many
        // source pixels get it, filled left to right.
        for (int i = 0; i < runs.length; i += 2) {
            for (int n = 0; n < runs[i + 1]; n++) {
                source.setPixel(x++, 0, runs[i]);
            }
        }
        ColourImageView view = new ColourImageView(activity, attrs);
        view.setImageBitmap(source);
        // The bitmap has to be set before measuring, since measuring is what scales it to the view
        // size.
        view.measure(0, 0);
        view.setActivity(activity);
        view.setUpdateColor(RED);
        return view;
    }

    @Test
    public void greyFillsOnATapWhiteOnlyOtherwiseAndTransparentNever() {
        // Grey covers view x 0–99, white covers 100–199 and transparent starts at 200. None of the
        // four calls changes a pixel, so no fill is recorded.
        ColourImageView view = view(null, Color.GRAY, 50, Color.WHITE, 50);
        view.initColor(10, 0, false);
        view.initColor(110, 0, true);
        view.initColor(210, 0, false);
        view.initColor(210, 0, true);
        assertTrue(view.isFinish(10, 0, Color.GRAY));
        assertTrue(view.isFinish(110, 0, Color.WHITE));
        assertTrue(view.isFinish(210, 0, Color.TRANSPARENT));
        assertTrue(view.getPixelColorList().isEmpty());

        // With true, the grey run fills across both view rows from x 0 to 99 and stops at white x
        // 100. The white run then fills with false up to x 199.
        view.initColor(10, 0, true);
        assertTrue(view.isFinish(0, 1, RED));
        assertTrue(view.isFinish(99, 0, RED));
        assertTrue(view.isFinish(100, 0, Color.WHITE));
        view.initColor(110, 0, false);
        assertTrue(view.isFinish(199, 1, RED));
        // Each fill appends its point and a type: 1 for the call made with true and 2 for the one
        // made with false.
        assertEquals(Arrays.asList(RED, RED), view.getPixelColorList());
        assertEquals(Arrays.asList(10, 110), view.getxList());
        assertEquals(Arrays.asList(0, 0), view.getyList());
        assertEquals(Arrays.asList(1, 2), view.getTypeList());
    }

    @Test
    public void aBorderColourStopsTheFillAndNothingElseDoes() {
        // With black set as the border colour, the fill started in grey crosses into white (x
        // 100–139) and stops at black x 140. The grey run beyond it, starting at 150, stays grey.
        AttributeSet border = Robolectric.buildAttributeSet().addAttribute(R.attr.border_color, "#000000").build();
        ColourImageView view = view(border, Color.GRAY, 50, Color.WHITE, 20, Color.BLACK, 5, Color.GRAY, 50);
        view.initColor(10, 0, true);
        assertTrue(view.isFinish(120, 0, RED));
        assertTrue(view.isFinish(140, 0, Color.BLACK));
        assertTrue(view.isFinish(150, 0, Color.GRAY));
    }

    /**
     * Two grey areas, a and b source pixels long; a tap colours a, and the progress is a's share.
     */
    private String tapFirstOf(int a, int b, boolean withColours) {
        // Clears earlier dialogs so getLatestDialog reflects only this tap.
        ShadowDialog.reset();
        ColourImageView view = view(null, Color.GRAY, a, Color.WHITE, 1, Color.GRAY, b);
        // The map of every grey point is the total the progress is measured against. Area a's
        // points, once coloured, are the part.
        view.setMap(view.getColorList(Color.GRAY).getMap());
        List<String> pressList = new ArrayList<>(Arrays.asList("0"));
        if (withColours) {
            // Without a ColorChooseAdapter the progress is still written, but the last call shows
            // that no FinishDialog opens even at 100.
            view.setColorImageAdapter(new ColorChooseAdapter(activity, Arrays.asList(RED), pressList), pressList, 0);
        }
        long now = SystemClock.uptimeMillis();
        // View x 2, y 0 falls in source pixel 1, which is inside area a.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 0, 0));
        return pressList.get(0);
    }

    @Test
    public void progressShows97AsAHundredAndFinishesAt95WithColours() {
        // 97/99 is about 97.98% and is reported as "100". 48/50 is 96% and opens FinishDialog.
        // 47/50 is 94%, below 95, so no dialog appears.
        assertEquals("100", tapFirstOf(97, 2, true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
        assertEquals("96", tapFirstOf(48, 2, true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
        assertEquals("94", tapFirstOf(47, 3, true));
        assertNull(ShadowDialog.getLatestDialog());
        tapFirstOf(100, 0, false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTapOnTheBottomRowOfAShortPictureFillsIt() {
        ColourImageView view = view(null, Color.GRAY, 50);
        long now = SystemClock.uptimeMillis();
        // View y 1 is the last row of a view only 2 pixels high. A touch there still fills the
        // grey run without any initColor call or map.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        assertTrue(view.isFinish(10, 1, RED));
    }

    @Test
    public void getColorListCountsEveryPointLeftOfX128Too() {
        ColourImageView view = view(null, RED, 100);
        // 100 red source pixels become 200 × 2 = 400 view points, and all of them are counted,
        // including those with x below 128.
        assertEquals(400, view.getColorList(RED).getMap().size());
    }
}
