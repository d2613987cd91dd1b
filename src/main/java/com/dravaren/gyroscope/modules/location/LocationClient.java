/*
 * Starts and stops background location updates from the fused location provider and sends a first
 * visit from the last known location. Updates are delivered through a PendingIntent to
 * LocationBroadcastReceiver. startMonitoring and stopMonitoring build that PendingIntent the same
 * way, so removal targets the same registration. Failures to register are reported through
 * InfoSender.
 */
package com.dravaren.gyroscope.modules.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;

import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.ReactContext;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dravaren.gyroscope.modules.location.models.GyroVisit;

import java.lang.ref.WeakReference;

public class LocationClient {
    /**
     * getInitVisit casts this context to ReactContext, so that path needs a ReactContext here.
     */
    private Context mContext;

    LocationClient(Context context) {
        mContext = context;
    }

    public void startMonitoring() {
        requestLocationUpdates();
    }

    private void requestLocationUpdates() throws SecurityException {
        FusedLocationProviderClient mLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        // stopMonitoring uses the same request code 9229, so it can match and remove this
        // registration.
        PendingIntent pendingIntent = getPendingIntent(9229);
        mLocationClient.requestLocationUpdates(getLocationRequest(), pendingIntent).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The failure is cast to ApiException to read its status code; any other exception
                // type would throw ClassCastException here.
                int statusCode = ((ApiException) e).getStatusCode();
                InfoSender.getInstance().sendInfo(mContext, "LocationClient::requestLocationUpdates failure with message: " + CommonStatusCodes.getStatusCodeString(statusCode));
            }
        });
    }

    public void getInitVisit() throws SecurityException {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.mContext);
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null location, or one at exactly latitude 0 and longitude 0, is
                        // treated as missing and no visit is sent.
                        if (location != null && (location.getLatitude() != 0 || location.getLongitude() !=0)) {
                            // Sending runs on the thread pool, so the listener returns without
                            // waiting for it.
                            new SendData((ReactContext) mContext, location).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                });
    }

    /**
     * Background task that sends one first-visit record built from a fixed location.
     */
    private static class SendData extends GuardedAsyncTask<Void, Void> {
        /**
         * A weak reference keeps a finished React context from being held alive by this task.
         */
        private WeakReference<ReactContext> mContext;
        private Location mLocation;

        SendData(ReactContext context, Location location) {
            super(context);
            mContext = new WeakReference<>(context);
            mLocation = location;
        }

        @Override
        protected void doInBackgroundGuarded(Void... voids) {
            // The visit lasts one millisecond: a fix at time 1000 becomes a visit from 1000 to
            // 1001.
            new LocationSender(mContext.get()).sendFirstVisitData(new GyroVisit(mLocation.getLongitude(), mLocation.getLatitude(), mLocation.getTime(), mLocation.getTime() + 1));
        }
    }

    /**
     * Asks for a high-accuracy fix every 60 s, delivered in batches up to 180 s late, so one
     * broadcast may carry about three fixes.
     */
    private static LocationRequest getLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(60000);
        locationRequest.setMaxWaitTime(180000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    /**
     * Wraps the same request so a settings check covers exactly what requestLocationUpdates asks
     * for.
     */
    public static LocationSettingsRequest getLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(getLocationRequest());
        return builder.build();
    }

    private PendingIntent getPendingIntent(int requestCode){
        Intent i = new Intent(this.mContext, LocationBroadcastReceiver.class);
        i.setAction("modules.location.PROCESS_UPDATES");
        // From Android 12 a mutability flag is required; FLAG_MUTABLE lets the provider add
        // location results to the intent. UPDATE_CURRENT refreshes the extras of an existing
        // matching PendingIntent.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(this.mContext, requestCode, i, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getBroadcast(this.mContext, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Removes updates for the PendingIntent built with the same request code and action as in
     * requestLocationUpdates.
     */
    public void stopMonitoring() {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.mContext);
        mFusedLocationClient.removeLocationUpdates(getPendingIntent(9229));
    }
}
