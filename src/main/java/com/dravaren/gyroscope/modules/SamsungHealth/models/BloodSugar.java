/*
 * Holds one blood glucose reading from a cursor row; DiscreteMeasurement handles the id and start
 * time.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class BloodSugar extends DiscreteMeasurement implements HealthModelInterface {
    private double glucose;

    public BloodSugar(Cursor cursor, int _id, int start_time, int glucose_index) {
        super(cursor, _id, start_time);
        this.glucose = cursor.getDouble(glucose_index);
    }

    @Override
    public String[] getColumns() {
        // The base id and start_time columns are combined with "glucose", which the constructor
        // reads as a double.
        return getDiscreteColumns(new String[]{"glucose"});
    }

    @Override
    public String toString() {
        return "BloodSugar{" +
                "glucose=" + glucose +
                '}';
    }

    @Override
    public String getSlug() {
        return "blood_sugar";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.blood_glucose";
    }
}
