/*
 * Exposes location controls to React Native under the module name NSLocationAuthorizationManager.
 * startMonitoring loads tokens, registers location updates through LocationClient and uploads
 * stored data on a background thread via LocationSender. sendFirstVisit runs
 * LocationClient.getInitVisit in the background. checkGpsSettings asks Play services whether the
 * device's location settings fit LocationClient's request, and resolves the JavaScript promise
 * with a map whose response entry is ok, cancel, error or userActionNeeded. When a settings dialog
 * must be shown, the promise is parked in mSettingsCheckerPromise and resolved later by the
 * activity-result listener registered in the constructor.
 */
package com.dravaren.gyroscope.modules.location;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

@ReactModule(name = LocationModule.MODULE_NAME)
public class LocationModule extends ReactContextBaseJavaModule {

    static final String MODULE_NAME = "NSLocationAuthorizationManager";

    /**
     * This is the request code for the settings dialog, and the activity listener only resolves
     * the parked promise for results that carry it.
     */
    private static final int REQUEST_CHECK_SETTINGS = 39203;


    // The promise for inner request
    private Promise mSettingsCheckerPromise;

    /**
     * Only stopMonitoring uses this, to check the location permission.
     */
    private LocationSettings mLocationSettings;


    /**
     * This is the key of the single entry in every map passed to promise.resolve, and its value is
     * one of the four constants below.
     */
    private static final String RESPONSE = "response";
    private static final String LOCATION_SETTINGS_OK = "ok";
    private static final String LOCATION_SETTINGS_CANCEL = "cancel";
    private static final String LOCATION_SETTINGS_ERROR = "error";
    private static final String LOCATION_SETTINGS_USER_ACTION_NEEDED = "userActionNeeded";

    public LocationModule(ReactApplicationContext reactContext) {
        super(reactContext);

        mLocationSettings = new LocationSettings(reactContext);
        // The listener receives every activity result sent to the React context. Each branch
        // clears the parked promise after resolving it, so a later result cannot resolve it twice.
        ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
                super.onActivityResult(activity, requestCode, resultCode, intent);

                WritableMap params = Arguments.createMap();
                // RESULT_OK means the user accepted the settings change and RESULT_CANCELED means
                // they declined it. Any other result code is reported as error.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (requestCode == REQUEST_CHECK_SETTINGS &&
                                mSettingsCheckerPromise != null) {
                            params.putString(RESPONSE, LOCATION_SETTINGS_OK);
                            mSettingsCheckerPromise.resolve(params);
                            mSettingsCheckerPromise = null;
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        if (requestCode == REQUEST_CHECK_SETTINGS) {
                            if (mSettingsCheckerPromise != null) {
                                params.putString(RESPONSE, LOCATION_SETTINGS_CANCEL);
                                mSettingsCheckerPromise.resolve(params);
                                mSettingsCheckerPromise = null;
                            }
                        }
                        break;
                    default:
                        if (requestCode == REQUEST_CHECK_SETTINGS) {
                            if (mSettingsCheckerPromise != null) {
                                params.putString(RESPONSE, LOCATION_SETTINGS_ERROR);
                                mSettingsCheckerPromise.resolve(params);
                                mSettingsCheckerPromise = null;
                            }
                        }
                        break;
                }
            }
        };

        // The listener is registered once per module instance and is never removed in this class.
        reactContext.addActivityEventListener(mActivityEventListener);
    }

    @ReactMethod
    public void startMonitoring() {
        InfoSender.getTokens(getReactApplicationContext());
        new LocationClient(getReactApplicationContext()).startMonitoring();
        new SendData(getReactApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

     @ReactMethod
    public void openAppSettings() {
        Activity activity = getCurrentActivity();

        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));

        activity.startActivity(intent);
    }

    @ReactMethod
    public void checkGpsSettings(final Promise promise) {
        final Activity activity = getCurrentActivity();
        // Without a foreground activity no settings dialog can be shown.
        if (activity == null) {
            WritableMap params = Arguments.createMap();
            params.putString(RESPONSE, LOCATION_SETTINGS_ERROR);
            promise.resolve(params);
            return;
        }
        checkLocationSettings(activity, promise);
    }

    private void checkLocationSettings(final Activity activity, final Promise promise) {
        SettingsClient client = LocationServices.getSettingsClient(activity);
        // The check uses the same settings request that LocationClient builds, so the dialog asks
        // for exactly what monitoring needs.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(LocationClient.getLocationSettingsRequest());

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@androidx.annotation.NonNull Exception e) {
                WritableMap params = Arguments.createMap();

                // A failure that is not an ApiException is mapped to the generic ERROR code and
                // lands in the default branch.
                switch (e instanceof ApiException ? ((ApiException) e).getStatusCode() : CommonStatusCodes.ERROR) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The promise is parked before the dialog starts, so onActivityResult
                            // can resolve it. The catch branch also resolves and clears it through
                            // this field.
                            mSettingsCheckerPromise = promise;
                            // The cast relies on Play services delivering a ResolvableApiException
                            // together with RESOLUTION_REQUIRED.
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            // Shows the system dialog, and its outcome arrives in the listener's
                            // onActivityResult with REQUEST_CHECK_SETTINGS.
                            resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sendEx) {
                            Log.w("LocSet", "Pending intent unable to execute request.");
                            params.putString(RESPONSE, LOCATION_SETTINGS_ERROR);
                            mSettingsCheckerPromise.resolve(params);
                            mSettingsCheckerPromise = null;
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Play services reports that no dialog can fix the settings, so the
                        // promise is resolved at once with userActionNeeded.
                        params.putString(RESPONSE, LOCATION_SETTINGS_USER_ACTION_NEEDED);
                        promise.resolve(params);
                        break;
                    default:
                        params.putString(RESPONSE, LOCATION_SETTINGS_ERROR);
                        promise.resolve(params);
                        break;
                }
            }
        });

        // Settings that already satisfy the request resolve ok immediately, without a dialog.
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                WritableMap params = Arguments.createMap();
                params.putString(RESPONSE, LOCATION_SETTINGS_OK);
                promise.resolve(params);
            }
        });
    }

    @ReactMethod
    public void sendFirstVisit() {
        new SendFirstVisit(getReactApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This is not a ReactMethod, so JavaScript cannot call it. It only stops updates when the
     * fine-location permission is granted.
     */
    private void stopMonitoring() {
        boolean monitoringActive = mLocationSettings.readLocationActive();
        if (monitoringActive) {
            new LocationClient(getReactApplicationContext()).stopMonitoring();
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * A static nested task that holds the context through a WeakReference, so a pending task does
     * not keep the React context strongly reachable through this field.
     */
    private static class SendData extends GuardedAsyncTask<Void, Void> {
        private WeakReference<ReactContext> mContext;

        SendData(ReactContext context) {
            super(context);
            mContext = new WeakReference<>(context);
        }

        @Override
        protected void doInBackgroundGuarded(Void... params) {
            // A fresh LocationSender is built each run. It reloads tokens, posts locations and
            // then visits, and trims old locations.
            new LocationSender(mContext.get()).sendData();
        }
    }

    /**
     * Same structure as SendData, but it runs the first-visit lookup instead of the upload.
     */
    private static class SendFirstVisit extends GuardedAsyncTask<Void, Void> {
        private WeakReference<ReactContext> mContext;

        SendFirstVisit(ReactContext context) {
            super(context);
            mContext = new WeakReference<>(context);
        }

        @Override
        protected void doInBackgroundGuarded(Void... params) {
            new LocationClient(mContext.get()).getInitVisit();
        }
    }

}
