/*
 * Exercises the SamsungHealth module's bridge methods: connecting, checking the service,
 * synchronising heart rate data to the backend, opening settings and store pages, and its
 * constants. Each test first sets up the device through Host and HealthPlatform. connect and
 * checkService answer from which apps are installed and which permissions were granted.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.dravaren.gyroscope.host.BackendServer;
import com.dravaren.gyroscope.host.Host;
import com.facebook.react.bridge.ReadableMap;
import com.samsung.android.sdk.healthdata.HealthPlatform;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

public class SamsungHealthJobsTest extends SamsungHealthTestCase {
    @Test
    public void connectAsksEveryModelAndSucceedsWhenOneIsGranted() {
        Host.install(app, "com.sec.android.app.shealth", true);
        HealthPlatform.answerPermissionRequests(HEART_RATE);
        // Answering the heart rate request alone is enough for SUCCESS.
        assertEquals(-1, connect());
        assertTrue(module().isConnected());
    }

    @Test
    public void connectAnswersNoPermissionsNotInstalledAndFailedRequests() {
        // Status codes as named in the ConnectionStatus constants: -1 is SUCCESS, 2 is
        // PLATFORM_NOT_INSTALLED and -99 is NO_PERMISSIONS.
        assertEquals("not installed", 2, connect());
        Host.install(app, "com.sec.android.app.shealth", true);
        assertEquals(-99, connect());
        // With the host destroyed there is no activity to show the permission screen on, so
        // connect answers 0 even though the request would be granted.
        reactContext.onHostDestroy();
        HealthPlatform.answerPermissionRequests(HEART_RATE);
        assertEquals("no activity for the permission screen", 0, connect());
    }

    @Test
    public void checkServiceTellsWhetherAnyPermissionIsHeld() {
        assertEquals(2, checkService());
        Host.install(app, "com.sec.android.app.shealth", true);
        assertEquals(-99, checkService());
        HealthPlatform.answerPermissionRequests(HEART_RATE);
        // checkService reports -1 here only after connect has run with the heart rate request
        // answered.
        connect();
        assertEquals(-1, checkService());
    }

    @Test
    public void synchroniseDataUploadsNewRecordsAndMovesTheAnchor() {
        Host.install(app, "com.sec.android.app.shealth", true);
        HealthPlatform.answerPermissionRequests(HEART_RATE);
        connect();
        signIn();
        // b is inserted before a, but a is earlier and the body lists a first, so records are sent
        // in time order.
        HealthPlatform.insert(HEART_RATE, heartRate("b", 1_600_000_060_000L, 80));
        HealthPlatform.insert(HEART_RATE, heartRate("a", 1_600_000_000_000L, 70));

        module().synchroniseData();
        Host.settle();

        List<BackendServer.Request> posts = BackendServer.accepted();
        assertEquals(1, posts.size());
        assertEquals("api.health-sync.example", posts.get(0).host);
        assertEquals("/v1/ingest/heartrate/", posts.get(0).path);
        assertEquals("token-1", posts.get(0).token);
        // The times are the two start times in UTC form, and each item carries id and sourceName;
        // user_id and service sit beside items.
        assertEquals("{\"items\":[{\"bpm\":70,\"time\":\"2020-09-13T12:26:40Z\",\"id\":\"a\",\"sourceName\":\"SamsungHealth\"},"
                + "{\"bpm\":80,\"time\":\"2020-09-13T12:27:40Z\",\"id\":\"b\",\"sourceName\":\"SamsungHealth\"}],"
                + "\"user_id\":\"user-1\",\"service\":\"samsung\"}", posts.get(0).body);
        // The anchor moves to the start time of the newest uploaded record, b.
        assertEquals(1_600_000_060_000L, new Anchor(app).getAnchor("Heartrate"));
    }

    @Test
    public void linksStartTheirIntents() {
        module().openAppsSettings();
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.sec.android.app.shealth", intent.getDataString());

        module().openMarket();
        assertEquals("market://details?id=com.sec.android.app.shealth", Shadows.shadowOf(app).getNextStartedActivity().getDataString());
        // openMarket uses the samsungapps link only when that store is installed with true as the
        // third argument to Host.install; otherwise it uses the market link.
        Host.install(app, "com.sec.android.app.samsungapps", false);
        module().openMarket();
        assertEquals("market://details?id=com.sec.android.app.shealth", Shadows.shadowOf(app).getNextStartedActivity().getDataString());
        Host.install(app, "com.sec.android.app.samsungapps", true);
        module().openMarket();
        assertEquals("samsungapps://ProductDetail/com.sec.android.app.shealth", Shadows.shadowOf(app).getNextStartedActivity().getDataString());

        // openGyroMarket links to this app's own package in the market.
        module().openGyroMarket();
        assertEquals("market://details?id=com.dravaren.gyroscope", Shadows.shadowOf(app).getNextStartedActivity().getDataString());

        module().runSamsungHealth();
        intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertEquals("com.sec.android.app.shealth", intent.getPackage());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void constantsNameTheDataTypesAndConnectionStatuses() {
        Map<String, Object> constants = module().getConstants();
        assertEquals("com.samsung.health.step_count", constants.get("STEP_COUNT"));
        assertEquals("com.samsung.health.weight", constants.get("WEIGHT"));
        assertEquals("com.samsung.shealth.step_daily_trend", constants.get("STEP_DAILY_TREND"));
        Map<?, ?> status = (Map<?, ?>) constants.get("ConnectionStatus");
        // ConnectionStatus holds 13 entries; only three are checked by value here.
        assertEquals(13, status.size());
        assertEquals(-99, status.get("NO_PERMISSIONS"));
        assertEquals(2, status.get("PLATFORM_NOT_INSTALLED"));
        assertEquals(-1, status.get("SUCCESS"));
    }

    @Test
    public void disconnectEndsTheConnection() {
        Host.install(app, "com.sec.android.app.shealth", true);
        connect();
        // disconnect is checked right after a connect that had no permission answered.
        module().disconnect();
        assertFalse(module().isConnected());
    }
}
