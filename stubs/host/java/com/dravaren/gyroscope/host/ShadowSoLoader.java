/*
 * Stand-in for the device's part of SoLoader.init: there is no native library folder on a JVM, and
 * React Native's native libraries can't load here, so there is nothing to set up.
 */
package com.dravaren.gyroscope.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }
}
