/*
 * Stand-in for the Samsung Health SDK's HealthPermissionManager (see HealthPlatform): a request
 * gets the answer that the user gives on the device, and what was granted stays acquired.
 */
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class HealthPermissionManager {
    /**
     * The store is ignored; what is granted lives in HealthPlatform, not in a connected service.
     */
    public HealthPermissionManager(HealthDataStore store) {
    }

    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
        Map<PermissionKey, Boolean> result = new HashMap<>();
        for (PermissionKey key : keys) {
            result.put(key, HealthPlatform.isAcquired(key));
        }
        return result;
    }

    /** The permission screen is shown over the given activity, so there must be one. */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("The permission screen needs an activity");
        }
        Map<PermissionKey, Boolean> answer = new HashMap<>();
        for (PermissionKey key : keys) {
            // No screen is shown over the activity: each answer comes at once from the grants
            // preset in HealthPlatform, where the real manager waits for the user.
            answer.put(key, HealthPlatform.ask(key));
        }
        return new HealthResultHolder<>(new PermissionResult(answer), null);
    }

    public enum PermissionType {
        READ, WRITE
    }

    public static class PermissionKey {
        private final String mDataType;
        private final PermissionType mType;

        public PermissionKey(String dataType, PermissionType type) {
            mDataType = dataType;
            mType = type;
        }

        String getDataType() {
            return mDataType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PermissionKey && mDataType.equals(((PermissionKey) o).mDataType)
                    && mType == ((PermissionKey) o).mType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mDataType, mType);
        }
    }

    public static class PermissionResult {
        private final Map<PermissionKey, Boolean> mResultMap;

        PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            mResultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return mResultMap;
        }
    }
}
