/*
 * Test base for the SamsungHealth module. It fetches the module from the started set and calls
 * connect or checkService with a promise. It returns the statusCode from the map the promise
 * resolved with, and builds heart rate records for HealthPlatform.insert.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import android.content.ContentValues;

import com.dravaren.gyroscope.AppTestCase;
import com.dravaren.gyroscope.host.Host;
import com.facebook.react.bridge.ReadableMap;

/**
 * The SamsungHealth module as React Native starts it, on a device where a run installs apps,
 * answers permission requests and records health data.
 */
public abstract class SamsungHealthTestCase extends AppTestCase {
    static final String HEART_RATE = "com.samsung.health.heart_rate";

    SamsungHealth module() {
        return (SamsungHealth) modules.get("SamsungHealth");
    }

    int connect() {
        Result result = new Result();
        module().connect(result.promise());
        Host.settle();
        return ((ReadableMap) result.get()).getInt("statusCode");
    }

    int checkService() {
        Result result = new Result();
        module().checkService(result.promise());
        Host.settle();
        return ((ReadableMap) result.get()).getInt("statusCode");
    }

    /**
     * The keys are the columns a heart rate is stored under: datauuid becomes the uploaded id,
     * start_time is in milliseconds and heart_rate is the bpm.
     */
    static ContentValues heartRate(String id, long startTime, int bpm) {
        ContentValues record = new ContentValues();
        record.put("datauuid", id);
        record.put("start_time", startTime);
        record.put("heart_rate", bpm);
        return record;
    }
}
