/*
 * Holds one body fat reading from the same weight table that Weight uses, queried through its
 * body_fat column.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class BodyFatPercentage extends DiscreteMeasurement implements HealthModelInterface {

    private double fat_percentage;

    /**
     * Leaves id, time and fat_percentage as null, null and 0.0. getColumns, getSlug and
     * getTableName read no fields, so they still work on such an instance.
     */
    public BodyFatPercentage() {
    }

    public BodyFatPercentage(Cursor cursor, int _id, int start_time, int fat_percentage_index) {
        super(cursor, _id, start_time);
        this.fat_percentage = cursor.getDouble(fat_percentage_index);
    }

    @Override
    public String[] getColumns() {
        String[] discreteColumns = getDiscreteColumns(new String[]{"body_fat"});
        return discreteColumns;
    }

    @Override
    public String toString() {
        return "BodyFatPercentage{" +
                "fat_percentage=" + fat_percentage +
                '}';
    }

    @Override
    public String getSlug() {
        return "bodyfat";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.weight";
    }
}
