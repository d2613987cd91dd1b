/*
 * Read-only view of a located point: longitude, latitude and a timestamp.
 */
package com.dravaren.gyroscope.modules.location;

public interface Coordinates {
    public double getLongitude();
    public double getLatitude();
    public long getTimestamp();
}
