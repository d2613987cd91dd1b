/*
 * Exposes Samsung Health to React Native. connect asks for read access to every model table,
 * checkService probes the service, and synchroniseData opens a fresh HealthDataStore whose
 * listener does the sync. All three share mStore and the connected flag, and each disconnects the
 * old store before replacing it. While the host activity is resumed, a Handler timer calls
 * synchroniseData every minute, but that call does nothing until a permission result has stored
 * the active flag in shared preferences.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dravaren.gyroscope.R;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthModelInterface;
import com.samsung.android.sdk.healthdata.HealthDataObserver;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = SamsungHealth.REACT_MODULE)
public class SamsungHealth extends ReactContextBaseJavaModule implements LifecycleEventListener {

    /**
     * Module-specific status resolved when no permission was granted; it differs from every other
     * code in getConstants, so JavaScript can tell it apart.
     */
    public static final int NO_PERMISSIONS = -99;
    public static final String REACT_MODULE = "SamsungHealth";
    public static final String DAY_TIME = "day_time";
    private static final String STEP_DAILY_TREND_TYPE = "com.samsung.shealth.step_daily_trend";
    private HealthDataObserver mObserver;
    /**
     * Created on resume and nulled on pause or destroy; null means no sync is scheduled.
     */
    private Handler handler;
    /**
     * Current store; connect, synchroniseData and checkService each replace it, and listeners
     * reach it through getStore.
     */
    private HealthDataStore mStore;
    /**
     * This class only ever clears the flag; it becomes true only through setConnected, so
     * disconnectService runs only after a caller reports a live connection.
     */
    private boolean connected = false;
    /**
     * Each run syncs, then posts itself again 60 000 ms later on the same handler. After
     * onHostResume this gives syncs at 1 s, 61 s, 121 s and so on, until forceStopHandler removes
     * it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            synchroniseData();
            handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
        }
    };

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public SamsungHealth(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * React Native reads these when exposing the module. The data type entries are Samsung Health
     * table names, and ConnectionStatus maps names to the codes the promises report.
     */
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("STEP_COUNT", "com.samsung.health.step_count");
        fields.put("WEIGHT", "com.samsung.health.weight");
        fields.put("STEP_DAILY_TREND", STEP_DAILY_TREND_TYPE);

        Map<String, Object> status = new HashMap<String, Object>();
        status.put("NO_PERMISSIONS", NO_PERMISSIONS);
        status.put("UNKNOWN", 0);
        status.put("CONNECTION_FAILURE", 1);
        status.put("PLATFORM_NOT_INSTALLED", 2);
        status.put("OLD_VERSION_SDK", 3);
        status.put("OLD_VERSION_PLATFORM", 5);
        status.put("PLATFORM_DISABLED", 6);
        status.put("USER_PASSWORD_NEEDED", 7);
        status.put("PLATFORM_SIGNATURE_FAILURE", 8);
        status.put("USER_AGREEMENT_NEEDED", 9);
        // Same -1 that PermissionListener resolves on success.
        status.put("SUCCESS", -1);
        status.put("PLATFORM_INITIALIZING", -2);
        status.put("USER_PASSWORD_POPUP", -3);

        fields.put("ConnectionStatus", status);

        return fields;
    }

    @ReactMethod
    public void connect(Promise promise) {

        // The promise is handed to the listener; nothing in this method resolves or rejects it.
        ConnectionListener connectionListener = new ConnectionListener(this, promise);

        // Adds the table of each model from DataTypes.getModels; models sharing a table, such as
        // weight and body fat, add the same name twice.
        for (HealthModelInterface hmi : DataTypes.getModels()) {
            connectionListener.addReadPermission(hmi.getTableName());
        }

        // Closes any connected store before mStore is overwritten, since the old store can no
        // longer be reached afterwards.
        disconnect();

        mStore = new HealthDataStore(getReactApplicationContext(), connectionListener);
        mStore.connectService();
    }

    @ReactMethod
    public void openAppsSettings() {
        // Opens the system app-details screen for the Samsung Health platform package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + HealthDataStore.getPlatformPackageName()));
        getReactApplicationContext().startActivity(intent);
    }

    @ReactMethod
    public void openMarket() {
        // Uses the Samsung app store link when that store is installed and enabled, otherwise the
        // Play Store link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                checkSamsungApps()
                        ? "samsungapps://ProductDetail/com.sec.android.app.shealth"
                        : "market://details?id=com.sec.android.app.shealth"
        ));
        getReactApplicationContext().startActivity(intent);
    }

    @ReactMethod
    public void openGyroMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "market://details?id=com.dravaren.gyroscope"
        ));
        getReactApplicationContext().startActivity(intent);
    }

    @ReactMethod
    public void runSamsungHealth() {
        // Launcher intent restricted to the platform package, so only its main activity can match.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(HealthDataStore.getPlatformPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        getReactApplicationContext().startActivity(intent);
    }

    @ReactMethod
    public void synchroniseData() {

        // The flag defaults to false, so nothing syncs until a permission result has granted at
        // least one type.
        if (!isSamsungActive())
            return;

        if (connected) {
            mStore.disconnectService();
            connected = false;
        }

        ConnectionSyncListener connectionSyncListener = new ConnectionSyncListener(this);

        // The sync work itself starts in ConnectionSyncListener once connectService reports back.
        mStore = new HealthDataStore(getContext(), connectionSyncListener);
        mStore.connectService();
    }

    @ReactMethod
    public void checkService(Promise promise) {
        // Same teardown as disconnect, so the old store is released before it is replaced.
        if (connected) {
            mStore.disconnectService();
            connected = false;
        }

        ConnectionCheckListener connectionCheckListener = new ConnectionCheckListener(this, promise);

        mStore = new HealthDataStore(getReactApplicationContext(), connectionCheckListener);
        mStore.connectService();
    }

    @ReactMethod
    public void disconnect() {
        if (connected) {
            mStore.disconnectService();
            connected = false;
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        Log.d(REACT_MODULE, "initialize Samsung Health...");
        // Registering lets onHostResume, onHostPause and onHostDestroy start and stop the sync
        // timer.
        getReactApplicationContext().addLifecycleEventListener(this);

        HealthDataService mHealthDataService = new HealthDataService();
        // A failure is logged to Crashlytics and printed but not rethrown, so module setup still
        // completes.
        try {
            mHealthDataService.initialize(getReactApplicationContext());
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return REACT_MODULE;
    }

    /**
     * Reads the boolean under the key "SamsungHealth" in the preference file named by
     * preference_file_key.
     */
    private boolean isSamsungActive() {
        SharedPreferences sharedPref = getContext().getSharedPreferences(
                getContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        return sharedPref.getBoolean(SamsungHealth.REACT_MODULE, false);
    }

    public void setSamsungActive(boolean isActive) {
        SharedPreferences sharedPref = getContext().getSharedPreferences(
                getContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(SamsungHealth.REACT_MODULE, isActive);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isSamsungActive sees the new value immediately.
        editor.apply();
    }

    @Override
    public void onHostResume() {
        handler = new Handler();
        // A Handler with no arguments binds to the looper of the thread calling onHostResume.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onHostPause() {
        forceStopHandler();
    }

    @Override
    public void onHostDestroy() {
        forceStopHandler();
    }

    /**
     * Removing all callbacks cancels the pending runnable, so no sync runs between a pause and the
     * next resume.
     */
    private void forceStopHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * True only when the Samsung app store package is installed and enabled; a missing package
     * manager or package gives false.
     */
    private boolean checkSamsungApps() {
        final PackageManager pm = getReactApplicationContext().getPackageManager();
        if (pm == null)
            return false;


        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.sec.android.app.samsungapps", 0);
            return packageInfo.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Listeners use this to reach the store; it changes each time a new connection starts.
     */
    public HealthDataStore getStore() {
        return mStore;
    }

    public ReactContext getContext() {
        return getReactApplicationContext();
    }
}
