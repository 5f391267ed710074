/*
 * Converts an entity's integer list to a single text column and back for greenDAO, which calls
 * convertToDatabaseValue on write and convertToEntityProperty on read.
 */
package com.norsalix.lvvi.coloring.by.number.ui.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a list of integers as comma-separated numbers, "1,2,3", and reads it back. An empty list
 * is stored as "" and reads back empty.
 */
public class InterConverter implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(databaseValue)) {
            for (String value : databaseValue.split(",")) {
                // Each piece must parse as an int: an empty piece, as in "1,,2", or a piece with a
                // space throws NumberFormatException.
                list.add(Integer.valueOf(value));
            }
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return TextUtils.join(",", entityProperty);
    }
}
