/*
 * Plain holder that pairs a colour int with a map of its points. It has no logic, and the map
 * stays null until setMap is called.
 */
package com.norsalix.lvvi.coloring.by.number.ui.entity;

import java.util.IdentityHashMap;

/**
 * A colour of a picture and its points, x as key and y as value.
 */
public class Tintage {
    private int color;
    /**
     * An IdentityHashMap matches keys by reference, not equals, so two separately boxed equal x
     * values can both be keys.
     */
    private IdentityHashMap<Integer, Integer> map;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public IdentityHashMap<Integer, Integer> getMap() {
        return map;
    }

    public void setMap(IdentityHashMap<Integer, Integer> map) {
        this.map = map;
    }
}
