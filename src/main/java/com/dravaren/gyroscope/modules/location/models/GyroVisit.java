/*
 * Room entity for one visit: a place given by longitude and latitude, and the span from startTime
 * to endTime in milliseconds, keyed by startTime.
 */
package com.dravaren.gyroscope.modules.location.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One stay at a place, from startTime to endTime; startTime is the key of the GyroVisit table.
 */
@Entity
public class GyroVisit {
    @PrimaryKey
    private long startTime;
    private long endTime;
    private double longitude;
    private double latitude;

    public GyroVisit() {
    }

    /**
     * Room ignores this constructor and uses the empty one with the setters. In the location
     * tests, a visit starts at the first fix at a place and ends at the time of the first fix
     * about 300 m away.
     */
    @Ignore
    public GyroVisit(double longitude, double latitude, long startTime, long endTime) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
