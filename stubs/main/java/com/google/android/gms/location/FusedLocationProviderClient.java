/*
 * Stand-in for Google Play services' fused location client: updates, their removal and the last
 * known fix come from Android's LocationManager (GPS provider).
 */
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context mContext;

    FusedLocationProviderClient(Context context) {
        mContext = context;
    }

    /**
     * Unlike Play services, which blends location sources and finishes its task later, this asks
     * only the GPS provider and returns an already finished task.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        checkPermission();
        getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER,
                request.getInterval(), 0, callbackIntent);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        getLocationManager().removeUpdates(callbackIntent);
        return Tasks.forResult(null);
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        return Tasks.forResult(getLocationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    private void checkPermission() {
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION permission");
        }
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
