/*
 * Stand-in for the Samsung Health app on the device (the platform behind the Samsung Health SDK),
 * which can't be had here. It holds the device's state: what the user answers when the app asks
 * for permissions, what has been granted, and the records the user has made, by data type. A run
 * sets them as a user would; the SDK stand-in's classes read them.
 */
package com.samsung.android.sdk.healthdata;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HealthPlatform {
    private static final Set<String> sUserGrants = new HashSet<>();
    private static final Set<HealthPermissionManager.PermissionKey> sAcquired = new HashSet<>();
    private static final Map<String, List<ContentValues>> sRecords = new HashMap<>();

    private HealthPlatform() {
    }

    /** The data types that the user allows the next time the app asks. */
    public static synchronized void answerPermissionRequests(String... dataTypes) {
        sUserGrants.clear();
        sUserGrants.addAll(Arrays.asList(dataTypes));
    }

    /** A record that the user makes in Samsung Health. */
    public static synchronized void insert(String dataType, ContentValues record) {
        records(dataType).add(record);
    }

    /** A device where Samsung Health holds no data and has granted nothing. */
    public static synchronized void reset() {
        sUserGrants.clear();
        sAcquired.clear();
        sRecords.clear();
    }

    static synchronized boolean ask(HealthPermissionManager.PermissionKey key) {
        if (sUserGrants.contains(key.getDataType())) {
            sAcquired.add(key);
        }
        return isAcquired(key);
    }

    static synchronized boolean isAcquired(HealthPermissionManager.PermissionKey key) {
        return sAcquired.contains(key);
    }

    static synchronized List<ContentValues> records(String dataType) {
        return sRecords.computeIfAbsent(dataType, type -> new ArrayList<>());
    }
}
