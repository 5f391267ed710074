/*
 * Drives ColorImageActivity end to end with native graphics, so bitmap pixels can be read back.
 * Each test resets ImageDb and launches MainActivity once, which inserts the catalogue that the
 * colouring screen reads by its "position" extra. The helpers open and track screens for teardown,
 * tap a fixed point, read a diagonal pixel, and lay out the palette so its first item's percentage
 * text exists.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import static com.norsalix.lvvi.coloring.by.number.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.TestSupport;
import com.norsalix.lvvi.coloring.by.number.ad.util.Constants;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.db.ImageDb;
import com.norsalix.lvvi.coloring.by.number.ui.dialog.FinishDialog;
import com.norsalix.lvvi.coloring.by.number.ui.event.ColorEvent;
import com.norsalix.lvvi.coloring.by.number.ui.view.ColourImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The colouring screen on the catalogue's first picture: a red circle, grey to colour, whose
 * centre is at (498, 498) once the view has scaled it to 996 px.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorImageActivityTest {
    private static final int RED = 0xFFE53935;
    private final List<ActivityController<ColorImageActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.resetDb();
        // MainActivity's setup inserts the catalogue rows that ColorImageActivity reads. This
        // controller is neither kept nor destroyed.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        for (ActivityController<ColorImageActivity> controller : opened) {
            // Skips controllers that a test already destroyed, such as the first test's screen,
            // which is destroyed before the saved row is read.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private ColorImageActivity open(int position) {
        ActivityController<ColorImageActivity> controller = Robolectric.buildActivity(
                ColorImageActivity.class, new Intent().putExtra("position", position)).setup();
        opened.add(controller);
        return controller.get();
    }

    private static int pixel(ColorImageActivity activity, int xy) {
        ColourImageView view = activity.findViewById(R.id.colourImageView);
        // The same value is used for both coordinates, so only points on the bitmap's diagonal can
        // be read, and xy must lie inside the bitmap.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(xy, xy);
    }

    private static void tapCentre(ColorImageActivity activity) {
        // Only an ACTION_DOWN is sent, with down time and event time both set to now, at (498,
        // 498) in view coordinates. The fill is expected to happen on that down event alone.
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.colourImageView).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 498, 498, 0));
    }

    private static String progress(ColorImageActivity activity) {
        RecyclerView palette = activity.findViewById(R.id.recyclerView);
        // The palette is measured and laid out into a 1000 by 200 box by hand, because
        // findViewHolderForAdapterPosition returns null for items that were never laid out.
        palette.measure(0, 0);
        palette.layout(0, 0, 1000, 200);
        return ((TextView) palette.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_press)).getText().toString();
    }

    @Test
    public void aTapColoursTheAreaFinishesAndIsRestored() throws ReflectiveOperationException {
        // Position 1 opens the picture the class comment describes, and its palette holds a single
        // colour, which is clicked below before the tap.
        ColorImageActivity activity = open(1);
        RecyclerView palette = activity.findViewById(R.id.recyclerView);
        assertEquals(1, palette.getAdapter().getItemCount());
        assertEquals("0%", progress(activity));
        click(palette.findViewHolderForAdapterPosition(0).itemView);

        tapCentre(activity);
        // One tap fills the only grey area, so progress jumps from 0% to 100% and the finish
        // dialog opens at once.
        assertEquals(RED, pixel(activity, 498));
        assertEquals("100%", progress(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The row is read only after the screen is destroyed, and through a fresh session, so
        // these checks see what reached SQLite.
        opened.get(0).pause().stop().destroy();
        TestSupport.resetDb();
        ColorImage row = ImageDb.getInstance(activity).searAll().get(0);
        assertTrue(new File(row.getPath()).isFile());
        assertEquals(Arrays.asList(RED), row.getColorList());
        assertEquals(Arrays.asList(498), row.getXList());
        assertEquals(Arrays.asList(498), row.getYList());
        assertEquals(Arrays.asList(1), row.getTypeList());
        assertEquals("100", row.getPress());
        assertTrue(row.getIsFinish());

        // Opening the same position again has to redraw the fill from the stored lists: the centre
        // is red and progress reads 100% without any tap.
        ColorImageActivity again = open(1);
        assertEquals(RED, pixel(again, 498));
        assertEquals("100%", progress(again));
    }

    @Test
    public void eventsHintSaveMusicAndTheFloatingIcon() throws ReflectiveOperationException {
        ColorImageActivity activity = open(3);
        click(activity.findViewById(R.id.ll_tishi));
        assertEquals("100%", progress(activity));

        click(activity.findViewById(R.id.btn_save));
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));

        // The hint coloured it all, so a tap finds nothing grey but opens the finish dialog.
        tapCentre(activity);
        // This dialog choice resets the picture: pixel (60, 60) is grey again, progress is back to
        // 0%, and the view's colour list is empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_chongtu));
        assertEquals(Color.GRAY, pixel(activity, 60));
        assertEquals("0%", progress(activity));
        ColourImageView view = activity.findViewById(R.id.colourImageView);
        assertTrue(view.getPixelColorList().isEmpty());

        // ShadowMediaPlayer needs media info registered for the exact resource URI before a player
        // on it can start; here it is a 500 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + activity.getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(500, 0));
        click(activity.findViewById(R.id.btn_music));
        // mediaPlayer is private, so it is read by reflection. The first click must leave it
        // playing and looping, and the second click stops it.
        Field player = ColorImageActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer mediaPlayer = (MediaPlayer) player.get(activity);
        assertTrue(mediaPlayer.isPlaying());
        assertTrue(mediaPlayer.isLooping());
        click(activity.findViewById(R.id.btn_music));
        assertEquals(false, mediaPlayer.isPlaying());

        click(activity.findViewById(R.id.iv_xuanfu));
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse(Constants.Url_TUIA), browse.getData());

        // Posting ColorEvent 3 from position 3 must start the screen again with position 1 and
        // finish this one.
        EventBus.getDefault().post(new ColorEvent(3));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position", 0));
        assertTrue(activity.isFinishing());
    }
}
