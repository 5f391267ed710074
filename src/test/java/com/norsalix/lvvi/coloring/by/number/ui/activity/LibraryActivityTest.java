/*
 * Robolectric tests of LibraryActivity that seed the database through store, start the activity
 * with a tab index and then inspect its RecyclerView, radio buttons and empty-state image. Clicks
 * go through TestSupport.click, and item forces a layout pass so row views exist before they are
 * clicked. Started activities are read from the activity's shadow. The database is reset before
 * each test, and the last test resets it again mid-test before reading a row back.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import static com.norsalix.lvvi.coloring.by.number.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.TestSupport;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.db.ImageDb;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.CompletedAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.UnfinishedAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before every test so that row counts and searAll results come only from the rows
        // that test stores.
        TestSupport.resetDb();
    }

    /** Stores a worked picture as ColorImageActivity leaves it; a null path is one never opened. */
    private static void store(long id, String path, boolean finished) {
        // Finished rows get the progress string "100" and the rest get "40". The colour and
        // coordinate lists are one-element, non-null lists, so the reset test can see them become
        // null.
        ImageDb.getInstance(RuntimeEnvironment.getApplication()).insert(new ColorImage(id, 0, R.drawable.picture_1,
                R.drawable.picture_1_default, false, finished, path, Arrays.asList(1), Arrays.asList(2),
                Arrays.asList(3), Arrays.asList(1), finished ? "100" : "40"));
    }

    private static LibraryActivity open(int tab) {
        // The tab index travels under the extra key "null". In these tests 0 and 1 both open on
        // the completed tab and 2 opens on the unfinished one.
        return Robolectric.buildActivity(LibraryActivity.class, new Intent().putExtra("null", tab)).setup().get();
    }

    private static View item(LibraryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A detached RecyclerView binds no rows until it is measured and laid out. Without these
        // two calls findViewHolderForAdapterPosition would return null and reading itemView would
        // throw.
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsWithAPathSplitIntoTheTabsByIsFinish() {
        store(1, "/1.png", true);
        store(2, "/2.png", false);
        // Row 3 has a null path, so it belongs to neither tab. That leaves one row per tab: row 1
        // is completed and row 2 is unfinished.
        store(3, null, false);
        LibraryActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof CompletedAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        click(activity.findViewById(R.id.rbt_unfinished));
        assertTrue(list.getAdapter() instanceof UnfinishedAdapter);
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the only unfinished row starts ColorImageActivity with "position" 2, which
        // matches that row's id, and also finishes the library screen.
        click(item(activity, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyCompletedTabShowsItsPicture() {
        // Only an unfinished row exists, so the completed tab, opened with index 1, is empty and
        // shows the library_compled_null picture.
        store(2, "/2.png", false);
        LibraryActivity activity = open(1);
        ImageView ivNull = activity.findViewById(R.id.iv_null);
        assertEquals(View.VISIBLE, ivNull.getVisibility());
        assertEquals(R.drawable.library_compled_null, shadowOf(ivNull.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEmptyUnfinishedTabOpensAndEachTabTogglesTheEmptyPicture() {
        store(1, "/1.png", true);
        // Index 2 must both check the unfinished radio button and install UnfinishedAdapter, which
        // is empty here because the only row is finished.
        LibraryActivity activity = open(2);
        ImageView ivNull = activity.findViewById(R.id.iv_null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(((RadioButton) activity.findViewById(R.id.rbt_unfinished)).isChecked());
        assertTrue(list.getAdapter() instanceof UnfinishedAdapter);
        assertEquals(View.VISIBLE, ivNull.getVisibility());
        assertEquals(R.drawable.library_unfinish_null, shadowOf(ivNull.getDrawable()).getCreatedFromResId());

        // The completed tab has a row, so its empty picture is hidden as INVISIBLE rather than
        // GONE. Switching back to the unfinished tab shows it again.
        click(activity.findViewById(R.id.rbt_completed));
        assertEquals(View.INVISIBLE, ivNull.getVisibility());
        click(activity.findViewById(R.id.rbt_unfinished));
        assertEquals(View.VISIBLE, ivNull.getVisibility());
    }

    @Test
    public void recreatingAFinishedPictureResetsItOnlyWhenConfirmed() throws ReflectiveOperationException {
        store(1, "/1.png", true);
        LibraryActivity activity = open(1);
        // The btn_chonghua button of a completed row opens a dialog. Answering btn_no closes it,
        // starts nothing and leaves the stored path untouched.
        click(item(activity, 0).findViewById(R.id.btn_chonghua));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_no));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("/1.png", ImageDb.getInstance(activity).searAll().get(0).getPath());

        click(item(activity, 0).findViewById(R.id.btn_chonghua));
        // Confirming with btn_ok starts the colouring screen with "position" 1, the id of the row
        // being redrawn.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position", 0));
        TestSupport.resetDb();
        // The row read back must have its path and lists nulled, its finished flag cleared and its
        // progress set back to "0".
        ColorImage row = ImageDb.getInstance(activity).searAll().get(0);
        assertNull(row.getPath());
        assertNull(row.getColorList());
        assertNull(row.getXList());
        assertFalse(row.getIsFinish());
        assertEquals("0", row.getPress());
    }
}
