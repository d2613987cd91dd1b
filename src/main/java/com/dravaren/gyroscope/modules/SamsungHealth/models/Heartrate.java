/*
 * Holds one heart rate reading as whole beats per minute, read from the heart_rate column of a
 * cursor row.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class Heartrate extends DiscreteMeasurement implements HealthModelInterface {
    private int bpm;

    /**
     * Leaves id, time and bpm unset; the metadata methods read no fields, so they still work on
     * such an instance.
     */
    public Heartrate() {
    }

    public Heartrate(Cursor cursor, int _id, int start_time, int heart_rate_index) {
        super(cursor, _id, start_time);
        this.bpm = cursor.getInt(heart_rate_index);
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"heart_rate"});
    }

    @Override
    public String toString() {
        return "Heartrate{" +
                "bpm=" + bpm +
                '}';
    }

    @Override
    public String getSlug() {
        return "heartrate";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.heart_rate";
    }
}
