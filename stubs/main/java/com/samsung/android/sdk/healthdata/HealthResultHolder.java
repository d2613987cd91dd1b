/*
 * Stand-in for the Samsung Health SDK's HealthResultHolder (see HealthPlatform): the result goes
 * to the listener on the holder's looper.
 */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import android.os.Looper;

public class HealthResultHolder<T> {
    private final T mResult;
    private final Handler mHandler;

    public interface ResultListener<T> {
        void onResult(T result);
    }

    HealthResultHolder(T result, Handler handler) {
        mResult = result;
        mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public void setResultListener(final ResultListener<T> listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(mResult);
            }
        });
    }
}
