/*
 * Turns a Samsung Health permission result into a promise result for JavaScript, and stores in
 * shared preferences whether any permission was granted. synchroniseData later checks that stored
 * flag before it syncs.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.Map;

/**
 * Each instance holds one promise and resolves it in onResult, so one listener serves one
 * permission request.
 */
public class PermissionListener implements HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult> {
    private Promise mPromise;
    private SamsungHealth mModule;

    PermissionListener(SamsungHealth module, Promise promise) {
        mPromise = promise;
        mModule = module;
    }

    @Override
    public void onResult(HealthPermissionManager.PermissionResult permissionResult) {
        Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = permissionResult.getResultMap();
        WritableMap map = Arguments.createMap();
        // Any granted key counts as success: {step_count: true, weight: false} gives statusCode -1
        // and marks Samsung Health active, while all-false or an empty map gives -99 and inactive.
        if (resultMap.containsValue(Boolean.TRUE)) {
            // -1 is the SUCCESS connection status
            map.putInt("statusCode", -1);
            mModule.setSamsungActive(true);
        } else {
            map.putInt("statusCode", SamsungHealth.NO_PERMISSIONS);
            mModule.setSamsungActive(false);
        }
        mPromise.resolve(map);
    }
}
