/*
 * Holds one caffeine intake record from a cursor row, reading the amount column as a double into
 * milligrams.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class Caffeine extends DiscreteMeasurement implements HealthModelInterface {
    private double milligrams;

    /**
     * The id and start time indexes go to DiscreteMeasurement; milligrams_index must point at the
     * amount column.
     */
    public Caffeine(Cursor cursor, int _id, int start_time, int milligrams_index) {
        super(cursor, _id, start_time);
        this.milligrams = cursor.getDouble(milligrams_index);
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"amount"});
    }

    @Override
    public String toString() {
        return "Caffeine{" +
                "milligrams=" + milligrams +
                '}';
    }

    @Override
    public String getSlug() {
        return "caffeine";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.caffeine_intake";
    }
}
