/*
 * Drives the permission-request flow. Read keys are collected with addReadPermission, and once the
 * health store connects this listener asks the SDK to show its permission screen over the current
 * React activity. The outcome goes to a PermissionListener together with the same promise.
 * Connection failures and request exceptions resolve the promise directly with a statusCode.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Listener for health store connection.
 * Shows the permission widget for the added read permissions.
 *
 * {@see PermissionListener}
 * {@see ConnectionCheckListener}
 */

public class ConnectionListener implements HealthDataStore.ConnectionListener {

    private SamsungHealth mModule;
    private Promise mPromise;
    /**
     * Keys only accumulate here and are used when onConnected fires, so every addReadPermission
     * call must come before the store connects.
     */
    private Set<HealthPermissionManager.PermissionKey> mKeySet;

    ConnectionListener (SamsungHealth module, Promise promise) {
        mModule = module;
        mPromise = promise;
        mKeySet = new HashSet<>();
    }

    void addReadPermission(String key) {
        mKeySet.add(new HealthPermissionManager.PermissionKey(
                key,
                HealthPermissionManager.PermissionType.READ));
    }

    @Override
    public void onConnected() {
        mModule.setConnected(true);
        HealthPermissionManager manager = new HealthPermissionManager(mModule.getStore());

        // show permissions widget and then return result to promise
        try {
            // requestPermissions needs a foreground activity from the React context. Any exception
            // from this call is caught below.
            HealthResultHolder<HealthPermissionManager.PermissionResult> holder =
                    manager.requestPermissions(mKeySet, mModule.getContext().getCurrentActivity());
            holder.setResultListener(new PermissionListener(mModule, mPromise));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Log.e("SamsungHealth", "Error occurred during obtaining permissions: " + ex.getMessage());
            WritableMap resultMap = Arguments.createMap();
            // statusCode 0 means the permission request itself could not be made. It is distinct
            // from the SDK connection error codes reported in onConnectionFailed.
            resultMap.putInt("statusCode", 0);
            mPromise.resolve(resultMap);
        }
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        mModule.setConnected(false);
        WritableMap errorMap = Arguments.createMap();
        errorMap.putInt("statusCode", healthConnectionErrorResult.getErrorCode());
        mPromise.resolve(errorMap);
    }

    @Override
    public void onDisconnected() {

    }
}
