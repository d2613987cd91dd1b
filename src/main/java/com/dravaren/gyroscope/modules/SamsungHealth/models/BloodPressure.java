/*
 * Holds one blood pressure reading built from a cursor row. The id and start time come through
 * DiscreteMeasurement, and systolic and diastolic come from the given column indexes. getColumns
 * names the columns to query in the table that getTableName returns.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class BloodPressure extends DiscreteMeasurement implements HealthModelInterface {
    private long systolic;
    private long diastolic;

    public BloodPressure(Cursor cursor, int _id, int start_time, int systolic_index, int diastolic_index) {
        super(cursor, _id, start_time);
        // The indexes are cursor positions, not column names; values are read as int and widened
        // to long.
        this.systolic = cursor.getInt(systolic_index);
        this.diastolic = cursor.getInt(diastolic_index);
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"systolic", "diastolic"});
    }

    @Override
    public String toString() {
        return "BloodPressure{" +
                "systolic=" + systolic +
                ", diastolic=" + diastolic +      '}';
    }

    @Override
    public String getSlug() {
        return "blood_pressure";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.blood_pressure";
    }
}
