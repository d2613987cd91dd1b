/*
 * Room entity for one location fix: a longitude, a latitude and a millisecond timestamp that
 * serves as its primary key.
 */
package com.dravaren.gyroscope.modules.location.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dravaren.gyroscope.modules.location.Coordinates;

/**
 * One stored location fix; its timestamp is the key of the GyroLocation table.
 */
@Entity
public class GyroLocation implements Coordinates {
    @PrimaryKey
    private long timestamp;
    private double longitude;
    private double latitude;

    public GyroLocation() {
    }

    /**
     * Room ignores this constructor and builds rows through the empty one and the setters.
     * Longitude comes before latitude: new GyroLocation(13.4, 52.5, t) stores latitude 52.5, which
     * is the value the location upload test looks for in the request body.
     */
    @Ignore
    public GyroLocation(double longitude, double latitude, long timestamp) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
