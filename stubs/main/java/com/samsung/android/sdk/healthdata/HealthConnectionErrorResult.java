/*
 * Stand-in for the Samsung Health SDK's HealthConnectionErrorResult (see HealthPlatform).
 */
package com.samsung.android.sdk.healthdata;

public class HealthConnectionErrorResult {
    public static final int PLATFORM_NOT_INSTALLED = 2;

    private final int mErrorCode;

    HealthConnectionErrorResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
