/*
 * Plain data holder for one catalogue row, with a getter and setter per field and no checks. The
 * fill lists are kept by reference, so whoever fills them and whoever reads them share the same
 * list objects.
 */
package com.norsalix.lvvi.coloring.by.number.db;

import java.util.List;

/**
 * One picture of the catalogue and the work done on it, stored by ColorImageDao in COLOR_IMAGE.
 * Image is the drawable to colour and ImageDefault the same picture in its colours. The four lists
 * hold the fills in order: colour, x, y and type (1 grey, 2 white).
 */
public class ColorImage {
    /**
     * Row key: MainActivity seeds 1, 2 and 3, and ColorImageActivity matches it against its
     * "position" extra.
     */
    private Long ImageId;
    /**
     * MainActivity seeds this as 0.
     */
    private int type;
    private int Image;
    private int ImageDefault;
    private boolean isLock;
    private boolean isFinish;
    /**
     * Path of the PNG written by ColorImageActivity.onPause, null until the picture is first left;
     * UnfinishedAdapter shows the drawable while it is null.
     */
    private String path;
    /**
     * Entry i of this list and of xList, yList and typeList describe the i-th fill; restore reads
     * them by the same index, so the other three must be at least as long as this one.
     */
    private List<Integer> colorList;
    private List<Integer> xList;
    private List<Integer> yList;
    private List<Integer> typeList;
    /**
     * Overall progress as whole-number percent text, "0" when seeded; onPause stores the integer
     * mean of the palette colours' values.
     */
    private String Press;

    /**
     * Stores the given lists themselves, not copies, so later changes to them show through this
     * object.
     */
    public ColorImage(Long ImageId, int type, int Image, int ImageDefault, boolean isLock,
            boolean isFinish, String path, List<Integer> colorList, List<Integer> xList,
            List<Integer> yList, List<Integer> typeList, String Press) {
        this.ImageId = ImageId;
        this.type = type;
        this.Image = Image;
        this.ImageDefault = ImageDefault;
        this.isLock = isLock;
        this.isFinish = isFinish;
        this.path = path;
        this.colorList = colorList;
        this.xList = xList;
        this.yList = yList;
        this.typeList = typeList;
        this.Press = Press;
    }

    public Long getImageId() {
        return ImageId;
    }

    public void setImageId(Long ImageId) {
        this.ImageId = ImageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int Image) {
        this.Image = Image;
    }

    public int getImageDefault() {
        return ImageDefault;
    }

    public void setImageDefault(int ImageDefault) {
        this.ImageDefault = ImageDefault;
    }

    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    public boolean getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public List<Integer> getXList() {
        return xList;
    }

    public void setXList(List<Integer> xList) {
        this.xList = xList;
    }

    public List<Integer> getYList() {
        return yList;
    }

    public void setYList(List<Integer> yList) {
        this.yList = yList;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    public String getPress() {
        return Press;
    }

    public void setPress(String Press) {
        this.Press = Press;
    }
}
