/*
 * Holds one weight reading in pounds, read from the weight column of the same table that
 * BodyFatPercentage queries for body_fat.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class Weight extends DiscreteMeasurement implements HealthModelInterface {
    private double pounds;

    /**
     * Leaves id, time and pounds unset; the metadata methods read no fields, so they still work on
     * such an instance.
     */
    public Weight() {
    }

    public Weight(Cursor cursor, int _id, int start_time, int weight_index) {
        super(cursor, _id, start_time);
        // Kilograms scaled by 2.205 pounds per kilogram, so 70 becomes 154.35.
        this.pounds = cursor.getDouble(weight_index) * 2.205;
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"weight"});
    }

    @Override
    public String toString() {
        return "Weight{" +
                "pounds=" + pounds +
                '}';
    }

    @Override
    public String getSlug() {
        return "weight";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.weight";
    }
}
