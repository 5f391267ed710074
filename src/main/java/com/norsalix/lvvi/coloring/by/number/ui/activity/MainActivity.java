/*
 * initWidget seeds the catalogue rows, sets up the grid, and shows either the banner or the
 * consent dialog. onResume reloads every row into imageList, which the adapter shares, so progress
 * saved by the colouring screen shows on return. A picture tap sends the row's ImageId, and the
 * library buttons pass which tab to open.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.ADHelper;
import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ad.activity.BaseActivity;
import com.norsalix.lvvi.coloring.by.number.ad.dialog.UserPolicyDialog;
import com.norsalix.lvvi.coloring.by.number.ad.util.Constants;
import com.norsalix.lvvi.coloring.by.number.ad.util.SharedPreUtils;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.db.ImageDb;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.UnfinishedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the picture catalogue in two columns, links to the library and the feedback form,
 * and the banner. A first start asks for consent and opens the guide before the banner shows.
 */
public class MainActivity extends BaseActivity implements UserPolicyDialog.OnDialogDismissListener {
    // Each picture: the drawable to colour (grey areas on white) and the same one in its colours.
    private static final int[][] PICTURES = {
            {R.drawable.picture_1, R.drawable.picture_1_default},
            {R.drawable.picture_2, R.drawable.picture_2_default},
            {R.drawable.picture_3, R.drawable.picture_3_default},
    };

    /**
     * Shared with mAdapter by reference; onResume clears and refills it in place.
     */
    private final List<ColorImage> imageList = new ArrayList<>();
    private UnfinishedAdapter mAdapter;
    private FrameLayout frameAd;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        // ImageId i + 1 for picture i. insert keeps existing rows, so progress survives a restart.
        for (int i = 0; i < PICTURES.length; i++) {
            // For example, PICTURES[1] becomes the row with ImageId 2, Press "0" and null fill
            // lists, which ColorImageActivity treats as a picture with no fills yet.
            ImageDb.getInstance(this).insert(new ColorImage((long) (i + 1), 0, PICTURES[i][0],
                    PICTURES[i][1], false, false, null, null, null, null, null, "0"));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new UnfinishedAdapter(this, imageList, 1);
        // The row's id is sent rather than the grid position, because ColorImageActivity looks
        // rows up by id.
        mAdapter.setOnListener(position -> {
            Intent intent = new Intent(this, ColorImageActivity.class);
            intent.putExtra("position", imageList.get(position).getImageId().intValue());
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);

        frameAd = findViewById(R.id.frame_ad);
        // An unset flag reads false, so a start before the flag is set takes the dialog branch and
        // the banner waits for displayAd.
        if (SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START)) {
            ADHelper.createPageFactory(this).showBannerAD(this, frameAd);
        } else {
            new UserPolicyDialog(this, this).show();
        }
    }

    @Override
    protected void initClick() {
        findViewById(R.id.btn_completed).setOnClickListener(v -> openLibrary(1));
        findViewById(R.id.btn_unfinished).setOnClickListener(v -> openLibrary(2));
        findViewById(R.id.btn_feedback).setOnClickListener(
                v -> startActivity(new Intent(this, IssueHelpActivity.class)));
    }

    /**
     * LibraryActivity reads "null": 1 opens the completed tab, 2 the unfinished one.
     */
    private void openLibrary(int tab) {
        Intent intent = new Intent(this, LibraryActivity.class);
        intent.putExtra("null", tab);
        startActivity(intent);
    }

    @Override
    public void displayAd() {
        ADHelper.createPageFactory(this).showBannerAD(this, frameAd);
        startActivity(new Intent(this, GuidePagerActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after initWidget on the first show, so the grid starts with the
        // rows just inserted.
        imageList.clear();
        imageList.addAll(ImageDb.getInstance(this).searAll());
        mAdapter.notifyDataSetChanged();
    }
}
