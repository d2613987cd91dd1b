/*
 * Stand-in for the Samsung Health SDK's HealthDataService (see HealthPlatform): nothing to set up.
 */
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataService {
    public void initialize(Context context) {
    }
}
