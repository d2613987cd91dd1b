/*
 * Holds one sleep stage session: start and end times through SessionMeasurement, and the stage
 * column stored as a string.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class Sleep extends SessionMeasurement implements HealthModelInterface {
    private String sleep_type;

    /**
     * Leaves all fields unset; getColumns, getSlug and getTableName still work on such an
     * instance.
     */
    public Sleep() {
    }

    public Sleep(Cursor cursor, int _id, int start_time, int end_time, int sleep_stage_index) {
        super(cursor, _id, start_time, end_time);
        this.sleep_type = cursor.getString(sleep_stage_index);

    }

    @Override
    public String[] getColumns() {
        return getSessionColumns(new String[]{"stage"});
    }

    @Override
    public String toString() {
        return "Sleep{" +
                "sleep_type='" + sleep_type + '\'' +
                '}';
    }

    @Override
    public String getSlug() {
        return "sleep";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.sleep_stage";
    }
}
