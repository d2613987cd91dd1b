/*
 * Runs one sync pass once the health store connects. It checks which registered models have read
 * permission and, for each permitted model, starts an asynchronous read of records newer than that
 * model's stored anchor. Each read result goes to its own HealthDataListener, which uploads the
 * data and advances the anchor only on success. Permission keys come from DataTypes, so a model
 * registered there is checked and synced here without further changes.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthModelInterface;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Listener for synchronisation.
 * Gathers data since last successful upload and calls data listener.
 *
 * {@see HealthDataListener.java}
 */
public class ConnectionSyncListener implements HealthDataStore.ConnectionListener {

    /**
     * Built once at class initialization, with one READ key per table name in
     * DataTypes.getModels().
     */
    private static Set<HealthPermissionManager.PermissionKey> permissionKeySet = initKeySet();
    private SamsungHealth module;

    public ConnectionSyncListener(SamsungHealth module) {
        this.module = module;
    }

    private static Set<HealthPermissionManager.PermissionKey> initKeySet() {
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
        HealthPermissionManager permissionManager = new HealthPermissionManager(module.getStore());
        Map<HealthPermissionManager.PermissionKey, Boolean> permMapStat =
                permissionManager.isPermissionAcquired(permissionKeySet);
        for (HealthModelInterface model : DataTypes.getModels()) {
            // A fresh key is built for the lookup, so this relies on PermissionKey equality
            // matching the keys in permissionKeySet by table name and type.
            Boolean perm = permMapStat.get(
                    new HealthPermissionManager.PermissionKey(
                            model.getTableName(),
                            HealthPermissionManager.PermissionType.READ)
            );
            // Checking for null before unboxing avoids a NullPointerException when the result map
            // has no entry for a model. Only an explicit true starts a sync.
            if (perm != null && perm) {
                syncData(model);
            }
        }
    }

    private void syncData(HealthModelInterface model) {
        HealthDataResolver resolver = new HealthDataResolver(module.getStore(), null);
        // greaterThan is strict and the anchor defaults to 0. With no stored anchor every record
        // is read; with an anchor of 1000, only records whose start_time exceeds 1000 are read.
        HealthDataResolver.Filter filter = HealthDataResolver.Filter.greaterThan(
                "start_time", new Anchor(module.getContext()).getAnchor(model.getModelName()));
        HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder()
                .setDataType(model.getTableName())
                .setProperties(model.getColumns())
                .setSort("start_time", HealthDataResolver.SortOrder.ASC)
                .setFilter(filter)
                .build();
        try {
            HealthResultHolder<HealthDataResolver.ReadResult> holder =
                    resolver.read(request);
            holder.setResultListener(new HealthDataListener(module, model));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Log.e("SHDATA", model.getModelName());
            Log.e("SHDATA", ex.getClass().getName() + " - " + ex.getMessage());
        }
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {

    }

    @Override
    public void onDisconnected() { }
}
