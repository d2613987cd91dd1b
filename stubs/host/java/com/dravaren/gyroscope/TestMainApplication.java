/*
 * The host's part of installing the app, which Robolectric leaves out: Android grants the app's
 * install-time permissions before MainApplication.onCreate runs (Parse needs ACCESS_NETWORK_STATE
 * there). Robolectric starts this class in place of MainApplication, by its name.
 */
package com.dravaren.gyroscope;

import android.Manifest;

import org.robolectric.Shadows;

public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        super.onCreate();
    }
}
