/*
 * Stand-in for Google Play services' LocationRequest: the interval is what the stand-in's
 * FusedLocationProviderClient asks LocationManager for.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setMaxWaitTime(long millis) {
        // LocationManager's PendingIntent updates are not batched.
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Updates always come from the GPS provider.
        return this;
    }

    long getInterval() {
        return mInterval;
    }
}
