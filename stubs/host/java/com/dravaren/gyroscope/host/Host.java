/*
 * The part of React Native's host, and of the JavaScript app, that can't run on a JVM: it builds
 * the React context and the app's native modules through MainApplication's ReactNativeHost, starts
 * them as React Native does, writes the tokens into AsyncStorage as the JS app does, and waits for
 * the work the modules leave to background threads and the main looper.
 */
package com.dravaren.gyroscope.host;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class Host {
    private Host() {
    }

    /**
     * The app's own native modules (those of its packages in the app's Java package), by the name
     * JavaScript uses, initialized and resumed with the given activity as the current one.
     */
    public static Map<String, NativeModule> startModules(ReactApplicationContext context, Activity activity) {
        Application app = (Application) context.getApplicationContext();
        Map<String, NativeModule> modules = new LinkedHashMap<>();
        for (ReactPackage pkg : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getPackages()) {
            if (pkg.getClass().getName().startsWith(app.getPackageName() + ".")) {
                for (NativeModule module : pkg.createNativeModules(context)) {
                    modules.put(module.getName(), module);
                }
            }
        }
        for (NativeModule module : modules.values()) {
            module.initialize();
        }
        context.onHostResume(activity);
        return modules;
    }

    /** A GPS fix as the device reports it; fixes reach the app at most once a minute. */
    public static Location gpsFix(double longitude, double latitude, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1_000_000);
        return fix;
    }

    /** An app that the user installs on the device, enabled or not. */
    public static void install(Context context, String packageName, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        info.applicationInfo.enabled = enabled;
    }

    /** What the JS app stores in AsyncStorage after sign-in; a null value is not stored. */
    public static void putTokens(Context context, String cerebroToken, String userId) {
        SQLiteDatabase db = ReactDatabaseSupplier.getInstance(context).get();
        for (String[] entry : new String[][]{{"cerebro_token", cerebroToken}, {"user_id", userId}}) {
            if (entry[1] == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("key", entry[0]);
            values.put("value", entry[1]);
            db.insertWithOnConflict("catalystLocalStorage", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** Runs database work off the main thread, as Room requires, and waits for it. */
    public static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Runs the main looper and waits until AsyncTask's threads and the looper have no work left. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            looper.idle();
            boolean busy = pool.getTaskCount() != pool.getCompletedTaskCount() || !looper.isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
