/*
 * Stand-in for the Samsung Health SDK's HealthDataObserver, which the app declares but never
 * registers.
 */
package com.samsung.android.sdk.healthdata;

public abstract class HealthDataObserver {
}
