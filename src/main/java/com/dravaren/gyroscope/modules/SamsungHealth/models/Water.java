/*
 * Holds one water intake record, reading the amount column as a whole number into milliliter.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class Water extends DiscreteMeasurement implements HealthModelInterface {
    private long milliliter;

    /**
     * Index arguments are cursor positions; the id and start time indexes go to
     * DiscreteMeasurement.
     */
    public Water(Cursor cursor, int _id, int start_time, int amount_index) {
        super(cursor, _id, start_time);
        this.milliliter = cursor.getLong(amount_index);
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"amount"});
    }

    @Override
    public String toString() {
        return "Water{" +
                "milliliter=" + milliliter +
                '}';
    }

    @Override
    public String getSlug() {
        return "water";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.water_intake";
    }
}
