/*
 * Base for records that span a period: adds start and end times to the id from HealthData and
 * extends its column list with start_time and end_time.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

import com.dravaren.gyroscope.modules.SamsungHealth.utils.Utils;

import java.util.Date;

public abstract class SessionMeasurement extends HealthData {
    private Date start_time;
    private Date end_time;

    SessionMeasurement() {
    }

    SessionMeasurement(Cursor cursor, int _id, int start_time, int end_time) {
        super(cursor, _id);
        this.start_time =  new Date(cursor.getLong(start_time));
        this.end_time =  new Date(cursor.getLong(end_time));
    }

    public Date getStart_time() {
        return start_time;
    }


    /**
     * Same value as getStart_time, giving sessions the getTime that DiscreteMeasurement readings
     * have.
     */
    public Date getTime() {
        return start_time;
    }


    public Date getEnd_time() {
        return end_time;
    }

    /**
     * Step calls this to stretch a merged group to the end of its latest record.
     */
    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    private String[] getBaseColumns() {
        return Utils.combine(super.getColumns(), new String[]{"start_time", "end_time"});
    }

    protected String[] getSessionColumns(String[] newArray ) {
        return Utils.combine(getBaseColumns(), newArray);
    }
}
