package com.dravaren.gyroscope.modules.SamsungHealth;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthModelInterface;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Listener for health store connection.
 * Additionally checks for permission given.
 *
 * {@see PermissionListener}
 * {@see ConnectionListener}
 */

public class ConnectionCheckListener implements HealthDataStore.ConnectionListener {

    private Promise promise;
    private SamsungHealth module;

    ConnectionCheckListener(SamsungHealth module, Promise promise) {
        this.promise = promise;
        this.module = module;
    }

    /**
     * Builds one READ key per model registered in DataTypes, using its table name.
     */
    private Set<HealthPermissionManager.PermissionKey> getAllPermissionsKeys() {
        Set<HealthPermissionManager.PermissionKey> result = new HashSet<>();
        for (HealthModelInterface model : DataTypes.getModels()) {
            result.add(new HealthPermissionManager.PermissionKey(
                    model.getTableName(),
                    HealthPermissionManager.PermissionType.READ));
        }
        return result;
    }

    @Override
    public void onConnected() {
        module.setConnected(true);
        HealthPermissionManager manager = new HealthPermissionManager(module.getStore());

        // check for any permissions
        Map<HealthPermissionManager.PermissionKey, Boolean> permMap =
                manager.isPermissionAcquired(getAllPermissionsKeys());
        WritableMap map = Arguments.createMap();
        // -1 is reported when at least one model's read permission is granted, even if the others
        // are not. NO_PERMISSIONS is reported only when none is granted.
        if (permMap.containsValue(true))
            map.putInt("statusCode", -1);
        else
            map.putInt("statusCode", SamsungHealth.NO_PERMISSIONS);
        // The promise is always resolved, never rejected. The caller tells the outcomes apart by
        // statusCode alone.
        promise.resolve(map);
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        module.setConnected(false);
        WritableMap errorMap = Arguments.createMap();
        // On a failed connection, statusCode carries the SDK's error code instead of the -1 or
        // NO_PERMISSIONS values above.
        errorMap.putInt("statusCode", healthConnectionErrorResult.getErrorCode());
        promise.resolve(errorMap);
    }

    @Override
    public void onDisconnected() {

    }
}
