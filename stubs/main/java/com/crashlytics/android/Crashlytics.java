/*
 * Stand-in for Crashlytics, which no registry here serves: a logged exception goes to the log
 * (tag Crashlytics) instead of the crash reporting service.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }
}
