/*
 * Shows a line-art picture scaled to a fixed width and lets the user paint closed areas by
 * tapping, using a scanline flood fill over an int copy of the bitmap's pixels. A tap fills grey
 * areas with updateColor, initColor can also fill white areas, and each accepted fill is logged in
 * four parallel lists exposed through getters. Progress for the current colour is measured against
 * a static point set passed to setMap, such as the one getColorList builds, and written into the
 * adapter's press list. When every press entry reaches 95, a FinishDialog shows the painted bitmap
 * as PNG bytes. setActivity must run before setColorImageAdapter, because it replaces the press
 * list with an empty one.
 */
package com.norsalix.lvvi.coloring.by.number.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.norsalix.lvvi.coloring.by.number.R;
import com.norsalix.lvvi.coloring.by.number.ui.adapter.ColorChooseAdapter;
import com.norsalix.lvvi.coloring.by.number.ui.dialog.FinishDialog;
import com.norsalix.lvvi.coloring.by.number.ui.entity.Tintage;
import com.norsalix.lvvi.coloring.by.number.ui.event.ColorEvent;
import com.norsalix.lvvi.coloring.by.number.ui.util.SaveBitmap;

import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class ColourImageView extends ImageView {
    /**
     * Working copy of the picture, scaled to the measured size in onMeasure; every fill reads and
     * writes its pixels.
     */
    private Bitmap mBitmap;
    /**
     * Points at the same bitmap as mBitmap once the first fill has run; it stays null until then,
     * and intentBitmap does nothing while it is null.
     */
    private Bitmap mSaveBitmap;
    private int mBorderColor;//图片内涂色边界颜色
    private boolean hasBorderColor; //是否有边界颜色
    private int number = 0;
    /**
     * Shared by all fills; fillColor pops until it is empty, so it holds nothing between calls.
     */
    private Stack<Point> mStacks;   //保存填充的种子点
    /**
     * Static, so every instance shares it: x keys and y values of the points that must hold the
     * current colour for getProgress to reach 100. setMap replaces it as a whole.
     */
    private static IdentityHashMap<Integer, Integer> map = new IdentityHashMap<>();
    /**
     * Parallel fill history: entry i of each list holds the fill colour, seed x, seed y and type
     * (1 for a grey fill, 2 for a white fill) of the same call.
     */
    private List<Integer> pixelColorList = new ArrayList<>(),xList = new ArrayList<>(),yList=new ArrayList<>(),typeList = new ArrayList<>();
    private boolean Update = false;
    private List<String> mPressList = new ArrayList<>();
    private int index = 0;
    private ColorChooseAdapter colorChooseAdapter;
    /**
     * Colour painted by every fill; the default mid grey differs from Color.GRAY, which is the
     * colour that tap fills replace.
     */
    public int updateColor = Color.argb(0xff, 125, 125, 125);


    public ColourImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        mStacks = new Stack<>();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ColourImageView);
        // Styleable index 0 is the border colour; white, the default, turns border mode off, so
        // fills then stop at any pixel that differs from the tapped colour.
        mBorderColor = array.getColor(0, Color.WHITE);
        hasBorderColor = (mBorderColor != Color.WHITE);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = 996;
        // Width is pinned at 996 px and height keeps the drawable's aspect ratio, e.g. a 500 x 750
        // drawable gives 750 * 996 / 500 = 1494; multiplying before dividing keeps integer
        // precision.
        int h = getDrawable().getIntrinsicHeight() * w / getDrawable().getIntrinsicWidth();
        setMeasuredDimension(w, h);
        // The cast needs a BitmapDrawable; after a fill this is the drawable set in
        // fillColorToSameArea, so a later measure starts from the painted pixels.
        mBitmap = ((BitmapDrawable) getDrawable()).getBitmap();

        // 重新生成一个新的bitmap图像，这样可以手动设置长宽。
        Bitmap bm = Bitmap.createScaledBitmap(mBitmap, getMeasuredWidth(), getMeasuredHeight(), false);
        mBitmap = bm;
    }
    @SuppressLint("WrongThread")
    @Override
    public boolean onTouchEvent(MotionEvent event){
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The touch point and its eight neighbours are each tried as seeds, so a tap that
                // lands on a one-pixel gap still reaches the area. Neighbours are tried only when
                // they fall inside 1 to 949 on both axes and below the bitmap's height.
                fillColorToSameArea(x, y,true);
                if ((x + 1) < 950){
                    fillColorToSameArea(x + 1,y,true);
                }

                if ((x - 1) > 0){
                    fillColorToSameArea(x - 1,y,true);
                }

                if ((y + 1) < Math.min(950, mBitmap.getHeight())){
                    fillColorToSameArea(x, y + 1,true);
                }

                if ((y - 1) > 0){
                    fillColorToSameArea(x, y - 1,true);
                }

                if ((y + 1) < Math.min(950, mBitmap.getHeight()) &&(x + 1) < 950){
                    fillColorToSameArea(x + 1, y + 1,true);
                }

                if ((y - 1) > 0 && (x + 1) < 950){
                    fillColorToSameArea(x + 1, y - 1,true);
                }

                if ((y + 1) < Math.min(950, mBitmap.getHeight()) && (x - 1) > 0){
                    fillColorToSameArea(x - 1, y + 1,true);
                }

                if ((y - 1) > 0 && (x - 1) > 0){
                    fillColorToSameArea(x - 1, y - 1,true);
                }
                number =0;
                Bitmap bm = mBitmap;
                // Progress is updated only when the tapped pixel now holds a colour other than
                // grey, white or black, that is, some painted colour.
                if (bm.getPixel(x, y)!=Color.GRAY&&bm.getPixel(x, y)!=Color.WHITE&&bm.getPixel(x, y)!=Color.BLACK) {
                    for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                        if (bm.getPixel(entry.getKey(), entry.getValue()) == updateColor) {
                            number++;
                        }
                    }
                    if (mPressList.size() > 0) {
                        // A progress of 97 or more is stored as 100, e.g. 194 of 200 points
                        // painted gives "97" and stores "100".
                        if (Integer.valueOf(getProgress(map, updateColor)) >= 97) {
                            mPressList.set(index, "100");
                        } else {
                            mPressList.set(index, getProgress(map, updateColor));
                        }
                        colorChooseAdapter.setPressList(mPressList);
                        colorChooseAdapter.notifyDataSetChanged();
                    }
                    // An empty press list never finishes; otherwise every entry must parse to at
                    // least 95.
                    boolean finish = mPressList.size() > 0;
                    for (int i = 0; i < mPressList.size(); i++) {
                        if (Integer.valueOf(mPressList.get(i)) < 95) {
                            finish = false;
                            break;
                        }
                    }
                    if (finish) {
                        intentBitmap(activity);
                    }
                }
                break;
        }
        // The event is still handed to ImageView, and its result is returned.
        return super.onTouchEvent(event);
    }

    // 将封闭的背景变成相应的颜色
    private void fillColorToSameArea(int x, int y,boolean Update) {
        Bitmap bm = mBitmap;
        // The seed's current colour decides which region is filled; transparent pixels and border
        // pixels never start a fill.
        int touchColor = bm.getPixel(x, y);
        if (touchColor == 0 ){
            return;
        }
        if (hasBorderColor && (mBorderColor == touchColor)){
            return;
        }
        int replaceColor = updateColor;

        // 更新时只填充灰色区域，否则只填充白色区域
        if(Update){
            if (touchColor != Color.GRAY) {
                return;
            }
        }else if (touchColor!=Color.WHITE) {
            return;
        }

        // Only seeds that passed the checks above reach the history lists.
        pixelColorList.add(replaceColor);
        xList.add(x);
        yList.add(y);
        if (Update){
            typeList.add(1);
        }else{
            typeList.add(2);
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Whole-bitmap copy: the flood fill works on this array, indexed y * width + x, and writes
        // it back in one setPixels call.
        int[] pixels = new int[width * height];

        // get original bitmap and fill in new color
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        fillColor(pixels, width, height,touchColor, replaceColor, x, y);
        bm.setPixels(pixels, 0, width, 0, 0, width, height);

        //invalidate ImageView
        setImageDrawable(new BitmapDrawable(bm));
        mSaveBitmap = bm;

    }

    /**
     * Each popped seed fills its whole horizontal run, then the rows above and below are scanned
     * over that run's x range for new seeds.
     */
    private void fillColor(int[] pixels, int width, int height,int touchColor, int fillColor, int x, int y) {
        mStacks.push(new Point(x, y));
        while (!mStacks.isEmpty()) {
            //Pop a seed point to detect.
            Point seed = mStacks.pop();
            // xl and xr are the leftmost and rightmost filled x: for seed x 10, if the left pass
            // fills 10, 9, 8 (count 3) and the right pass fills 11, 12 (count 2), xl = 8 and xr =
            // 12. If neither pass fills anything, xl = seed.x + 1 > xr and the row scans push
            // nothing.
            int xl =  seed.x - fillLineLeft(pixels,touchColor, width, height, fillColor, seed.x, seed.y) + 1;
            int xr =  seed.x + fillLineRight(pixels,touchColor, width,height, fillColor, seed.x + 1, seed.y);

            if ((seed.y - 1) >= 0){
                findSeedInNewLine(pixels, touchColor, width, height, seed.y - 1, xl, xr);
            }

            if ((seed.y + 1) < height){
                findSeedInNewLine(pixels, touchColor, width, height, seed.y + 1, xl, xr);
            }
        }

    }

    // Find the new seed points in new line, scanning from right to left
    private void findSeedInNewLine(int[] pixels, int touchColor, int width, int height, int newY, int startX, int endX){
        // Pushes one seed per contiguous run of touchColor, namely the run's rightmost pixel,
        // since the scan goes from endX down to startX; j % width recovers x because the range
        // lies inside one row.
        int newLeftX = newY * width + startX, newRightX = newY * width + endX;
        boolean inRun = false;
        int j = newRightX;
        while(j >= newLeftX){
            if (pixels[j] == touchColor){
                if (!inRun){
                    inRun = true;
                    mStacks.push(new Point(j % width, newY));
                }
            }else{
                inRun =false;
            }
            j--;
        }
    }

    private int fillLineRight(int[] pixels, int touchColor, int width, int height,int fillColor, int x, int y){
        int count = 0;
        // Stops at the row's right edge so the fill never wraps into the next row; the count
        // includes the starting pixel, and 0 means it was not fillable.
        while (x < width){

            int index = y * width + x;

            if (!needFillPixel(pixels, touchColor, index)){
                break;
            }

            pixels[index] = fillColor;
            count++;
            x++;

        }

        return count;
    }

    private int fillLineLeft(int[] pixels, int touchColor, int width, int height,int fillColor, int x, int y){
        int count = 0;
        // Mirror of fillLineRight that walks left and stops at x = 0; here the count includes the
        // seed pixel itself.
        while (x >= 0){

            int index = y * width + x;

            if (!needFillPixel(pixels, touchColor, index)){
                break;
            }

            pixels[index] = fillColor;
            count++;
            x--;

        }

        return count;
    }

    /**
     * In border mode any pixel not equal to the border colour is painted, already painted ones
     * included; otherwise only pixels still exactly equal to the seed colour are.
     */
    private boolean needFillPixel(int[] pixels, int touchColor, int index){
        boolean flag = true;
        if (hasBorderColor){
            if (pixels[index] == mBorderColor){
                flag = false;

            }
        }else {
            if (pixels[index] != touchColor ){
                flag = false;
            }
        }

        return flag;
    }
    public void setUpdateColor(int updateColor) {
        this.updateColor = updateColor;
    }

    /**
     * Update false fills a white area and true a grey area; the fill is logged like a tap fill.
     */
    public void initColor(int x, int y,boolean Update){
        this.Update = Update;
        fillColorToSameArea(x, y, Update);
    }
    /**
     * Collects every pixel of colour i into a Tintage; x runs over the fixed range 0..983, so the
     * bitmap must be at least 984 px wide, which the 996 px width from onMeasure gives.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Tintage getColorList(int i){
        Bitmap bm = mBitmap;
        // Keys are compared by reference, so each point gets a key of its own: a boxed x from the
        // -128..127 Integer cache would keep only the last y of its column.
        IdentityHashMap<Integer, Integer> map = new IdentityHashMap<>();//用来存放图片中该颜色的x,y值。
        for (int x =0;x<984;x++) {
            for (int y = 0; y < getMeasuredHeight(); y++) {
                if(bm.getPixel(x,y)==i){
                    map.put(new Integer(x),y);
                }
            }
        }
        Tintage tintage = new Tintage();
        tintage.setColor(i);
        tintage.setMap(map);
        return tintage;
    }
    //判断该点是否已填充为指定颜色
    public boolean isFinish(int x,int y,int touchColor){
        return mBitmap.getPixel(x, y) == touchColor;
    }

    /**
     * Replaces the point set for all instances at once and resets the counter.
     */
    public void setMap(IdentityHashMap<Integer, Integer> map) {
        number = 0;
        ColourImageView.map = map;
    }

    /**
     * Saves the last filled bitmap; before the first fill mSaveBitmap is still null.
     */
    public void saveImage(Activity activity){
        SaveBitmap.saveBitmaptoFile(mSaveBitmap, activity);
    }
    public List<Integer> getPixelColorList(){
        return pixelColorList;
    }
    public List<Integer> getxList(){
        return xList;
    }
    public List<Integer> getyList(){
        return yList;
    }
    public List<Integer> getTypeList(){
        return typeList;
    }
    /**
     * Returns the share of map's points whose pixel equals color as a whole-number percentage
     * string, e.g. 150 of 200 gives "75"; no matches, including an empty map, returns "0" before
     * any division. number is left holding the match count.
     */
    public String getProgress(IdentityHashMap<Integer, Integer> map,int color){
        number = 0;
        Bitmap bm = mBitmap;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            if (bm.getPixel(entry.getKey(), entry.getValue()) == color) {
                number++;
            }
        }
        NumberFormat format = NumberFormat.getInstance();
        // NumberFormat uses the default locale and rounds half-even, so 96.5 becomes "96".
        format.setMaximumFractionDigits(0);
        if (number!=0){
            return format.format((float) number / map.size() * 100);
        }else{
            return "0";
        }

    }
    /**
     * index is the position in PressList that the touch handler overwrites with this colour's
     * progress.
     */
    public void setColorImageAdapter(ColorChooseAdapter colorChooseAdapter,List<String> PressList,int index){
        this.colorChooseAdapter = colorChooseAdapter;
        this.mPressList = PressList;
        this.index = index;
    }
    private Activity activity;
    /**
     * Starts a fresh session by clearing the fill history and the press list, so it must run
     * before setColorImageAdapter.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
        pixelColorList = new ArrayList<>();
        xList = new ArrayList<>();
        yList=new ArrayList<>();
        typeList = new ArrayList<>();
        mPressList = new ArrayList<>();
    }
    @SuppressLint("WrongThread")
    public void intentBitmap(final Activity activity){
        // Encodes the last filled bitmap as PNG at quality 100 so the dialog gets it as bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (mSaveBitmap!=null){
            mSaveBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            FinishDialog dialog = new FinishDialog(getContext(), bytes, new FinishDialog.OnClickListener() {
                @Override
                public void onSaveClick() {
                    // The buttons either post ColorEvent codes 1, 3 or 2 to the default EventBus,
                    // or close the activity.
                    EventBus.getDefault().post(new ColorEvent(1));
                }

                @Override
                public void onShouyeClick() {
                    activity.finish();
                }

                @Override
                public void onDeleteClick() {
                    activity.finish();
                }

                @Override
                public void onzaituiyizhangClick() {
                    EventBus.getDefault().post(new ColorEvent(3));
                }

                @Override
                public void onChongtuClick() {
                    // Clears the history and the press list before posting code 2, the same reset
                    // that setActivity does.
                    pixelColorList = new ArrayList<>();
                    xList = new ArrayList<>();
                    yList=new ArrayList<>();
                    typeList = new ArrayList<>();
                    mPressList = new ArrayList<>();
                    EventBus.getDefault().post(new ColorEvent(2));
                }
            });
            dialog.show();
        }
    }
}
