/*
 * A broadcast receiver that restarts location monitoring. For any intent with a non-null action,
 * and only while the fine-location permission is granted, it requests tokens and registers
 * location updates again through LocationClient. An exception thrown while doing so is reported
 * through InfoSender rather than escaping onReceive.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationStarter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        LocationSettings mLocationSettings = new LocationSettings(context);

        boolean monitoringActive = mLocationSettings.readLocationActive();
        if(! monitoringActive) {
            return;
        }

        InfoSender.getTokens(context);

        try {
            new LocationClient(context).startMonitoring();    // re-register for location updates
        } catch (Exception e) {
            InfoSender.getInstance().sendInfo(context, "LocationStarter::OnReceive"
                    + " Exception during BroadcastHandling: " +  e.getMessage());
        }

    }
}
