/*
 * Robolectric tests of the launcher and the plain screens it opens, all checked through shadows:
 * ShadowDialog for the consent dialog, shadowOf(activity) for the intents each click starts, and
 * ShadowToast for messages. Started intents are only recorded, never run. Where a target screen's
 * content matters, it is built separately from the recorded intent.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import static com.norsalix.lvvi.coloring.by.number.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.TestSupport;
import com.norsalix.lvvi.coloring.by.number.ad.util.Constants;
import com.norsalix.lvvi.coloring.by.number.ad.util.SharedPreUtils;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.db.ImageDb;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.ViewPagerAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.event.GuideEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher and the screens it leads to: consent, policy pages, guide, feedback and the
 * finished-picture screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.resetDb();
    }

    /**
     * Pops the next recorded intent, so each call consumes one. It returns the target class name
     * and throws NullPointerException when nothing was started.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksConsentThenShowsBannerAndGuideAndLaterStartsDoNot() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout frame = first.findViewById(R.id.frame_ad);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before consent nothing is added to frame_ad. Agreeing adds exactly one child, the
        // banner.
        assertEquals(0, frame.getChildCount());

        click(dialog.findViewById(R.id.tv_dialog_agree));
        assertFalse(dialog.isShowing());
        // The IS_FIRST_START flag reads true once consent is given, and the second launch below
        // then shows neither the dialog nor the guide.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START));
        assertEquals(1, frame.getChildCount());
        assertEquals(GuidePagerActivity.class.getName(), startedClass(first));

        // Clears the dialog recorded by the first launch, so a null below proves the second launch
        // showed none.
        ShadowDialog.reset();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, ((FrameLayout) second.findViewById(R.id.frame_ad)).getChildCount());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void policyLinksOpenTheMatchingPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_yonghu));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        click(dialog.findViewById(R.id.tv_yinsi));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        // The "flg" extra picks the page: 2 for the user agreement and 1 for the privacy policy,
        // with 0 as this test's default when the extra is absent.
        assertEquals(2, agreement.getIntExtra("flg", 0));
        assertEquals(1, privacy.getIntExtra("flg", 0));

        // The recorded intents are replayed into yinsiActivity, which sets the toolbar title and
        // loads the URL matching its flg into the WebView.
        yinsiActivity page = Robolectric.buildActivity(yinsiActivity.class, agreement).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.toolBar_title)).getText().toString());
        assertEquals(Constants.Url_User_XieYi, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page = Robolectric.buildActivity(yinsiActivity.class, privacy).setup().get();
        assertEquals(Constants.Url_YinSi, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        click(page.findViewById(R.id.toolBar_onBack));
        assertTrue(page.isFinishing());
    }

    @Test
    public void guideEventTurnsThePageAndTheLastPageCloses() {
        ActivityController<GuidePagerActivity> controller = Robolectric.buildActivity(GuidePagerActivity.class).setup();
        GuidePagerActivity guide = controller.get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // One GuideEvent, like the one page 0's tap posts, moves the pager from item 0 to item 1.
        EventBus.getDefault().post(new GuideEvent());
        assertEquals(1, pager.getCurrentItem());
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        // Pages 1 and 2 behave as GuideFragment types 1 and 2. A tap on the first posts the event
        // and turns to item 2, while a tap on the last finishes the activity instead.
        click(adapter.getItem(1).getView());
        assertEquals(2, pager.getCurrentItem());
        assertFalse(guide.isFinishing());
        click(adapter.getItem(2).getView());
        assertTrue(guide.isFinishing());
        // After destroy the guide must no longer be registered on the default bus, or a later
        // GuideEvent would still reach the destroyed activity.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(guide));
    }

    @Test
    public void feedbackCountsAndCommits() {
        IssueHelpActivity activity = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        EditText suggestion = activity.findViewById(R.id.et_input_suggestion);
        EditText contact = activity.findViewById(R.id.et_input_contact);
        TextView count = activity.findViewById(R.id.tv_count);
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        suggestion.setText("好玩");
        assertEquals("2/150", count.getText().toString());
        // The replace call builds 151 letters, one over the limit. The counter keeps its earlier
        // "2/150", and a toast names the limit.
        suggestion.setText(new String(new char[151]).replace('\0', 'a'));
        assertEquals("2/150", count.getText().toString());
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());

        // With both a suggestion and a contact in place, commit succeeds and resets both fields
        // and the counter to "0/150".
        contact.setText("qq");
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", count.getText().toString());
    }

    @Test
    public void finishActivityShowsTheBytesItIsGiven() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 3 bitmap compressed to PNG is enough. The width read back from the
        // ImageView shows that the bytes under "bitmap" were decoded.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent().putExtra("bitmap", png.toByteArray());
        FinishActivity activity = Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.iv_colorImage);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void catalogueIsInsertedOnceAndATapOpensItsPicture() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first launch inserts the catalogue. Changing the first row's press to "40" marks it,
        // so a second launch that rewrote the rows would lose the mark.
        ColorImage row = ImageDb.getInstance(first).searAll().get(0);
        row.setPress("40");
        ImageDb.getInstance(first).updata(row);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There are still three rows after the second launch, and the first keeps "40": the
        // catalogue is inserted once and never replaced.
        assertEquals(3, ImageDb.getInstance(activity).searAll().size());
        assertEquals("40", ImageDb.getInstance(activity).searAll().get(0).getPress());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // List index 1 opens position 2, so the extra is one more than the adapter position.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", 0));

        click(activity.findViewById(R.id.btn_unfinished));
        // btn_unfinished starts a screen with 2 under the extra key "null"; its target class is
        // not checked.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("null", 0));
        click(activity.findViewById(R.id.btn_feedback));
        assertEquals(IssueHelpActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void gdtProviderGivesAContentUri() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // FileProvider serves only files under the paths its configuration declares. A file in
        // getFilesDir must map to a content URI under this authority, or getUriForFile throws
        // IllegalArgumentException.
        File file = new File(context.getFilesDir(), "image_1.png");
        assertTrue(file.createNewFile());
        String authority = "com.norsalix.lvvi.coloring.by.number.gdtprovider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        assertEquals("content", uri.getScheme());
        assertEquals(authority, uri.getAuthority());
    }
}
