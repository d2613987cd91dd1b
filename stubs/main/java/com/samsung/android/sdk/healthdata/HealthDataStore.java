/*
 * Stand-in for the Samsung Health SDK's HealthDataStore (see HealthPlatform): the connection
 * succeeds when the Samsung Health app is installed on the device, and the listener hears of it on
 * the main thread, as from the real service.
 */
package com.samsung.android.sdk.healthdata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class HealthDataStore {
    private final Context mContext;
    private final ConnectionListener mListener;

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    public HealthDataStore(Context context, ConnectionListener listener) {
        mContext = context;
        mListener = listener;
    }

    public static String getPlatformPackageName() {
        return "com.sec.android.app.shealth";
    }

    public void connectService() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    mContext.getPackageManager().getPackageInfo(getPlatformPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    mListener.onConnectionFailed(new HealthConnectionErrorResult(
                            HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED));
                    return;
                }
                mListener.onConnected();
            }
        });
    }

    public void disconnectService() {
        // The stand-in holds no connection to release.
    }
}
