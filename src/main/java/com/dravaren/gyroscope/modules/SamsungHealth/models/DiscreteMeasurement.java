/*
 * Base for readings taken at one moment: adds a start time to the id held by HealthData and
 * extends its column list with start_time.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

import com.dravaren.gyroscope.modules.SamsungHealth.utils.Utils;

import java.util.Date;

public abstract class DiscreteMeasurement extends HealthData {
    private Date time;

    public DiscreteMeasurement() {
    }

    DiscreteMeasurement(Cursor cursor, int _id, int start_time) {
        super(cursor, _id);
        // The column value is taken as milliseconds since the epoch, as Date(long) expects.
        this.time =  new Date(cursor.getLong(start_time));
    }

    public Date getTime() {
        return time;
    }

    private String[] getBaseColumns() {
        return Utils.combine(super.getColumns(), new String[]{"start_time"});
    }

    protected String[] getDiscreteColumns(String[] newArray) {
        return Utils.combine(getBaseColumns(), newArray);
    }

}
