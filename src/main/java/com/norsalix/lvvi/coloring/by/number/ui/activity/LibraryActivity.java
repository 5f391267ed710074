/*
 * Lists the user's pictures in two tabs. initList reads every row from ImageDb and splits the rows
 * that have a path into completed and unfinished lists. initAdapter wraps each list in its own
 * adapter on a two-column grid, and the radio buttons swap which adapter the RecyclerView shows,
 * with ivNull as a placeholder for an empty tab. Choosing an unfinished picture, or confirming a
 * redraw of a completed one, opens ColorImageActivity with the image id under "position" and
 * finishes this screen. A loading dialog covers that switch and is dismissed on each resume.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.db.ImageDb;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.CompletedAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.UnfinishedAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.dialog.DeleteDialog;
import com.norsalix.lvvi.coloring.by.number.ui.dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

public class LibraryActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rbt_completed)
    RadioButton rbtCompleted;
    @BindView(R.id.rbt_unfinished)
    RadioButton rbtUnfinished;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    private CompletedAdapter mCompletedAdapter;
    private UnfinishedAdapter mUnfinishedAdapter;
    List<ColorImage> completedList = new ArrayList<>();
    List<ColorImage> unfinishedList = new ArrayList<>();
    private LoadDialog loadDialog;

    @BindView(R.id.frame_ad)
    FrameLayout frameAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        ButterKnife.bind(this);
        // The completed tab starts checked, and initAdapter sets its adapter, so that tab is what
        // shows first.
        rbtCompleted.setChecked(true);
        loadDialog = new LoadDialog(this);

        // Loads a banner ad into frameAd.
        ADHelper.createPageFactory(this).showBannerAD(this, frameAd);

        initToolbar();
        // initList must run before initAdapter, because the adapters are built around the lists it
        // fills.
        initList();
        initAdapter();

        // The "null" extra picks an empty state at launch. A value of 1 with no completed items
        // shows the completed placeholder. A value of 2 with no unfinished items switches to the
        // unfinished tab and shows its placeholder. Any other case keeps the completed tab and
        // leaves ivNull as the layout sets it.
        if (completedList.size() == 0 && getIntent().getIntExtra("null", 0) == 1) {
            rbtCompleted.setChecked(true);
            ivNull.setVisibility(View.VISIBLE);
            ivNull.setImageResource(R.drawable.library_compled_null);
        } else if (unfinishedList.size() == 0 && getIntent().getIntExtra("null", 0) == 2) {
            ivNull.setImageResource(R.drawable.library_unfinish_null);
            ivNull.setVisibility(View.VISIBLE);
            rbtUnfinished.setChecked(true);
            recyclerView.setAdapter(mUnfinishedAdapter);
        }
    }

    public void initList() {
        completedList.clear();
        unfinishedList.clear();
        List<ColorImage> imageList = ImageDb.getInstance(this).searAll();
        for (ColorImage image : imageList) {
            // Rows with a null path are skipped, so a picture reset for redrawing ends up in
            // neither tab.
            if (image.getPath() != null) {
                if (image.getIsFinish()) {
                    completedList.add(image);
                } else {
                    unfinishedList.add(image);
                }
            }
        }
    }

    public void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        mCompletedAdapter = new CompletedAdapter(this, completedList, 1, this);
        // Each setItemViewCacheSize call replaces the last, so the unfinished list's size set
        // below is the value left in effect.
        recyclerView.setItemViewCacheSize(completedList.size());
        recyclerView.setAdapter(mCompletedAdapter);

        mCompletedAdapter.setOnListener(new CompletedAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onChonghua(int position) {
                // onClick runs only when the user confirms in the dialog; declining does nothing.
                DeleteDialog deleteDialog = new DeleteDialog(LibraryActivity.this, "重 新 创 作", new DeleteDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // A new LoadDialog replaces the field, so the onResume dismissal targets
                        // this shown instance.
                        loadDialog = new LoadDialog(LibraryActivity.this);
                        loadDialog.show();
                        Intent intent = new Intent(LibraryActivity.this, ColorImageActivity.class);
                        // The id is read before the row is reset below; the reset does not touch
                        // the image id.
                        intent.putExtra("position", completedList.get(position).getImageId().intValue());
                        startActivity(intent);
                        // reset the finished picture so it can be colored again
                        ColorImage image = completedList.get(position);
                        // Clearing path, the finish flag and the color, x, y and type lists, and
                        // setting press to "0", puts the row back to an unstarted state. With path
                        // null, initList drops it from both lists.
                        image.setPath(null);
                        image.setIsFinish(false);
                        image.setColorList(null);
                        image.setXList(null);
                        image.setYList(null);
                        image.setTypeList(null);
                        image.setPress("0");
                        ImageDb.getInstance(LibraryActivity.this).updata(image);
                        completedList.remove(position);
                        // initList clears and reloads both lists from the database, so the adapter
                        // gets lists that no longer hold the reset row.
                        initList();
                        mCompletedAdapter.setImageList(completedList, LibraryActivity.this);
                        mCompletedAdapter.notifyDataSetChanged();
                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }

                });
                deleteDialog.show();
            }
        });
        mUnfinishedAdapter = new UnfinishedAdapter(this, unfinishedList,1);
        recyclerView.setItemViewCacheSize(unfinishedList.size());
        // Unlike the redraw path, the row is not reset: the picture opens by its image id as
        // stored, and the library closes.
        mUnfinishedAdapter.setOnListener(position -> {
            loadDialog.show();
            Intent intent = new Intent(this, ColorImageActivity.class);
            intent.putExtra("position", unfinishedList.get(position).getImageId().intValue());
            this.startActivity(intent);
            this.finish();
        });
    }

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorTrans);
        toolBarOnBack.setImageResource(R.drawable.icon_back);
        toolBarTitle.setText("我的作品");

        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Each tab click sets the matching adapter and toggles the placeholder from the current list
     * size. The unfinished branch also unchecks rbtCompleted directly.
     */
    @OnClick({R.id.rbt_completed, R.id.rbt_unfinished})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_completed:
                recyclerView.setAdapter(mCompletedAdapter);
                if (completedList.size() == 0) {
                    ivNull.setVisibility(View.VISIBLE);
                    ivNull.setImageResource(R.drawable.library_compled_null);
                } else {
                    ivNull.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rbt_unfinished:
                if (unfinishedList.size() == 0) {
                    ivNull.setVisibility(View.VISIBLE);
                    ivNull.setImageResource(R.drawable.library_unfinish_null);
                } else {
                    ivNull.setVisibility(View.INVISIBLE);
                }
                rbtCompleted.setChecked(false);
                recyclerView.setAdapter(mUnfinishedAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Dismissing on each resume means the loading dialog is not left showing once this screen
        // is in front again. On the first start it is the dialog made in onCreate, which has not
        // been shown.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        super.onResume();
    }
}
