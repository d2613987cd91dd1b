/*
 * The start of the app on this machine. React Native's JS runtime, which calls the native modules,
 * can't run here, so this plays that host: under Robolectric it starts the app from its manifest,
 * builds the React context and the app's native modules through MainApplication's ReactNativeHost,
 * starts them as React Native does, and calls each module's JS-facing methods once on sample input,
 * playing the device where a job needs one. It prints each promise's result, each started intent
 * and what reached the backend stand-in. Run: mvn test -Dtest=Example (see the README).
 */
package com.dravaren.gyroscope.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.dravaren.gyroscope.modules.ParseHelper;
import com.dravaren.gyroscope.modules.SamsungHealth.SamsungHealth;
import com.dravaren.gyroscope.modules.location.GyroDB;
import com.dravaren.gyroscope.modules.location.LocationModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Example {
    private Application app;
    private Activity activity;

    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    private static PromiseImpl promise(final String call) {
        return new PromiseImpl(args -> print(call + " resolved " + args[0]),
                args -> print(call + " rejected " + args[0]));
    }

    private void printStartedIntent() {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        print("  started " + intent.getAction() + " " + (intent.getData() != null ? intent.getDataString()
                : intent.getPackage() + " " + intent.getCategories()));
    }

    private static ContentValues record(String id, long startTime, String column, Number value) {
        ContentValues record = new ContentValues();
        record.put("datauuid", id);
        record.put("start_time", startTime);
        record.put("end_time", startTime + 60_000);
        record.put(column, value.doubleValue());
        return record;
    }

    @Test
    public void run() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(app);
        Map<String, NativeModule> modules = Host.startModules(context, activity);
        print("started " + app.getClass().getSimpleName() + " with native modules " + modules.keySet());
        Host.putTokens(app, "example-token", "example-user");

        ParseHelper parse = (ParseHelper) modules.get("ParseHelper");
        parse.associatePushWithUserIdChannel("example-user", promise("ParseHelper.associatePushWithUserIdChannel"));

        LocationModule location = (LocationModule) modules.get("NSLocationAuthorizationManager");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        print("NSLocationAuthorizationManager.startMonitoring()");
        location.startMonitoring();
        Host.settle();
        ShadowLocationManager device = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        long start = System.currentTimeMillis() - 30 * 60_000;
        double[] latitudes = {52.5, 52.5, 52.5001, 52.5027};
        for (int i = 0; i < latitudes.length; i++) {
            device.simulateLocation(Host.gpsFix(13.4, latitudes[i], start + i * 4 * 60_000));
        }
        Host.settle();
        Host.inBackground(() -> print("  the device delivered " + latitudes.length + " fixes; stored: "
                + GyroDB.getInstance(app).location().getLocationsAfter(0).size() + " locations, "
                + GyroDB.getInstance(app).visit().getAllVisits().size() + " visit"));
        print("NSLocationAuthorizationManager.sendFirstVisit()");
        location.sendFirstVisit();
        Host.settle();
        location.checkGpsSettings(promise("NSLocationAuthorizationManager.checkGpsSettings"));
        Host.settle();
        print("NSLocationAuthorizationManager.openAppSettings()");
        location.openAppSettings();
        printStartedIntent();

        SamsungHealth health = (SamsungHealth) modules.get("SamsungHealth");
        Host.install(app, HealthDataStore.getPlatformPackageName(), true);
        HealthPlatform.answerPermissionRequests("com.samsung.health.step_count", "com.samsung.health.heart_rate",
                "com.samsung.health.weight");
        health.connect(promise("SamsungHealth.connect"));
        Host.settle();
        health.checkService(promise("SamsungHealth.checkService"));
        Host.settle();
        long t = System.currentTimeMillis() - 60 * 60_000;
        HealthPlatform.insert("com.samsung.health.heart_rate", record("hr-1", t, "heart_rate", 72));
        HealthPlatform.insert("com.samsung.health.weight", record("w-1", t, "weight", 70));
        for (int i = 0; i < 3; i++) {
            HealthPlatform.insert("com.samsung.health.step_count", record("s-" + i, t + i * 20 * 60_000, "count", 100 + i));
        }
        print("SamsungHealth.synchroniseData()");
        health.synchroniseData();
        Host.settle();
        print("SamsungHealth.getConstants() = " + health.getConstants());
        print("SamsungHealth.openAppsSettings()");
        health.openAppsSettings();
        printStartedIntent();
        print("SamsungHealth.openMarket()");
        health.openMarket();
        printStartedIntent();
        print("SamsungHealth.openGyroMarket()");
        health.openGyroMarket();
        printStartedIntent();
        print("SamsungHealth.runSamsungHealth()");
        health.runSamsungHealth();
        printStartedIntent();
        print("SamsungHealth.disconnect()");
        health.disconnect();

        print("the backend received:");
        for (BackendServer.Request request : BackendServer.accepted()) {
            print("  " + request);
        }
    }
}
