/*
 * Three parallel lists share one index per palette colour: colorList, tintageList and pressList.
 * The adapter reads colorList and pressList themselves, and pressList is also handed to
 * colourImageView. For that reason they are filled and reset in place and never replaced. EventBus
 * events from elsewhere save the picture, reset it or move on to the next one.
 */
package com.norsalix.lvvi.coloring.by.number.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ad.util.Constants;
import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.db.ImageDb;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.ColorChooseAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.entity.Tintage;
import com.norsalix.lvvi.coloring.by.number.ui.event.ColorEvent;
import com.norsalix.lvvi.coloring.by.number.ui.util.SaveBitmap;
import com.norsalix.lvvi.coloring.by.number.ui.view.ColourImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Colours the picture whose ImageId is the "position" extra, with a palette read from its
 * ImageDefault. The work is stored when the screen is left and replayed when it opens again.
 */
public class ColorImageActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    GifImageView ivXuanfu;

    private ColourImageView colourImageView;
    private ColorImage image;
    // One entry per palette colour in each list: the colour, its points and its progress.
    private final List<Integer> colorList = new ArrayList<>();
    private final List<Tintage> tintageList = new ArrayList<>();
    private final List<String> pressList = new ArrayList<>();
    private ColorChooseAdapter adapter;
    /**
     * Index into the palette lists of the colour in use; showHint and the reset event read it.
     */
    private int chosen;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_image);
        ButterKnife.bind(this);
        // It is unregistered in onDestroy, so onColorEvent only gets events while this screen
        // exists.
        EventBus.getDefault().register(this);
        colourImageView = findViewById(R.id.colourImageView);
        int position = getIntent().getIntExtra("position", 1);
        // getImageId is unboxed, so ids compare by value; the last matching row wins, and image
        // stays null if none matches.
        for (ColorImage row : ImageDb.getInstance(this).searAll()) {
            if (row.getImageId() == position) {
                image = row;
            }
        }
        colourImageView.setActivity(this);

        // The adapter gets the still-empty lists themselves; initPalette fills them below.
        adapter = new ColorChooseAdapter(this, colorList, pressList);
        adapter.setOnListener(this::chooseColor);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        // Order matters. initPalette must read ImageDefault first and leave Image showing, restore
        // then replays fills onto Image, and chooseColor(0) needs at least one palette colour.
        initPalette();
        restore();
        chooseColor(0);
    }

    /**
     * Reads the palette, every colour of ImageDefault but white, black and transparent, with each
     * colour's points at the view's width. Then shows Image to colour.
     */
    private void initPalette() {
        showPicture(image.getImageDefault());
        // Reads the bitmap that showPicture just set up, so pixel positions share the coordinate
        // space of later fills.
        Bitmap picture = ((BitmapDrawable) colourImageView.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row; for example, a 996 by 996 bitmap gives 992,016
        // entries.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        for (int pixel : pixels) {
            // Exact ARGB match: only pure white, pure black and fully transparent are skipped, so
            // any other distinct shade becomes its own entry. contains is a linear scan, so the
            // cost grows with pixels times palette size.
            if (pixel != Color.WHITE && pixel != Color.BLACK && pixel != Color.TRANSPARENT
                    && !colorList.contains(pixel)) {
                colorList.add(pixel);
                // Each colour's points are taken while the view still holds ImageDefault.
                tintageList.add(colourImageView.getColorList(pixel));
                pressList.add("0");
            }
        }
        showPicture(image.getImage());
    }

    /**
     * Measuring makes the view's bitmap the drawable at 996 px wide.
     */
    private void showPicture(int drawable) {
        colourImageView.setImageResource(drawable);
        colourImageView.measure(0, 0);
    }

    /**
     * Replays the stored fills in order, then reads each colour's progress.
     */
    private void restore() {
        List<Integer> colors = image.getColorList();
        // colors is null for a row never left before, because it was seeded with null lists, so
        // the loop is skipped.
        for (int i = 0; colors != null && i < colors.size(); i++) {
            colourImageView.setUpdateColor(colors.get(i));
            // A stored type 1 is passed as true and any other as false.
            colourImageView.initColor(image.getXList().get(i), image.getYList().get(i), image.getTypeList().get(i) == 1);
        }
        // Progress is recomputed from the replayed view, not read from the row, so it matches what
        // is drawn.
        for (int i = 0; i < colorList.size(); i++) {
            pressList.set(i, colourImageView.getProgress(tintageList.get(i).getMap(), colorList.get(i)));
        }
    }

    /**
     * Makes entry i current everywhere: the view's fill colour and point map, and the adapter
     * highlight. i must be a valid palette index.
     */
    private void chooseColor(int i) {
        chosen = i;
        colourImageView.setUpdateColor(colorList.get(i));
        colourImageView.setMap(tintageList.get(i).getMap());
        colourImageView.setColorImageAdapter(adapter, pressList, i);
        adapter.setChosen(i);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xuanfu:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Url_TUIA)));
                break;
            case R.id.btn_music:
                // Created on the first tap and reused, so later taps only toggle between pause and
                // start.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.music);
                    mediaPlayer.setLooping(true);
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                break;
            case R.id.btn_save:
                colourImageView.saveImage(this);
                break;
            case R.id.ll_tishi:
                showHint();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the area of the chosen colour's first point that is not in that colour yet.
     */
    private void showHint() {
        int color = colorList.get(chosen);
        IdentityHashMap<Integer, Integer> map = tintageList.get(chosen).getMap();
        // The map's iteration order is not fixed, so which unfinished area a hint fills can vary;
        // break limits each hint to one fill.
        for (Map.Entry<Integer, Integer> point : map.entrySet()) {
            if (!colourImageView.isFinish(point.getKey(), point.getValue(), color)) {
                colourImageView.initColor(point.getKey(), point.getValue(), true);
                break;
            }
        }
        // Recomputed even when every point was already done and nothing was filled.
        pressList.set(chosen, colourImageView.getProgress(map, color));
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColorEvent(ColorEvent event) {
        // 1 saves the picture, 2 restarts it, 3 opens the next picture.
        switch (event.getNumber()) {
            case 1:
                colourImageView.saveImage(this);
                break;
            case 2:
                // The uncoloured picture is shown again and every entry is set back to "0" in
                // place, so the adapter and the view see the same reset.
                showPicture(image.getImage());
                Collections.fill(pressList, "0");
                colourImageView.setColorImageAdapter(adapter, pressList, chosen);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // The next picture of the catalogue, and the first after the last.
                List<ColorImage> catalogue = ImageDb.getInstance(this).searAll();
                int next = 0;
                for (int i = 0; i < catalogue.size(); i++) {
                    if (catalogue.get(i).getImageId().equals(image.getImageId())) {
                        // For example, with three rows and this picture at index 2, next is (2 +
                        // 1) % 3 = 0, the first row; if no id matches, next stays 0.
                        next = (i + 1) % catalogue.size();
                    }
                }
                Intent intent = new Intent(this, ColorImageActivity.class);
                intent.putExtra("position", catalogue.get(next).getImageId().intValue());
                startActivity(intent);
                // The new screen is created only after this one's onPause has stored its work.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the picture as it stands, its fills and its progress: the mean of the colours', and
     * finished once every colour is at 95 or more.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Bitmap picture = ((BitmapDrawable) colourImageView.getDrawable()).getBitmap();
        // Written as image_<id>.png in the app's private files directory, replacing the earlier
        // file for the same id.
        image.setPath(SaveBitmap.writePng(picture, new File(getFilesDir(), "image_" + image.getImageId() + ".png")));
        image.setColorList(colourImageView.getPixelColorList());
        image.setXList(colourImageView.getxList());
        image.setYList(colourImageView.getyList());
        image.setTypeList(colourImageView.getTypeList());
        int sum = 0;
        boolean finished = true;
        for (String value : pressList) {
            int press = Integer.parseInt(value);
            sum += press;
            // For example, 100, 96 and 90 give a sum of 286 and a mean of 286 / 3 = 95 by integer
            // division, but the picture is not finished because 90 is below 95.
            finished &= press >= 95;
        }
        image.setPress(String.valueOf(sum / pressList.size()));
        image.setIsFinish(finished);
        ImageDb.getInstance(this).updata(image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
