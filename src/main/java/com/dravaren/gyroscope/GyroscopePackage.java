/*
 * Gives React Native this app's three native modules, each built on the context it is handed, and
 * no view managers.
 */
package com.dravaren.gyroscope;

import com.dravaren.gyroscope.modules.ParseHelper;
import com.dravaren.gyroscope.modules.SamsungHealth.SamsungHealth;
import com.dravaren.gyroscope.modules.location.LocationModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * React Native package that registers the app's own native modules and no view managers.
 */
public class GyroscopePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // New module instances are made on each call; the explicit NativeModule type argument
        // makes the fixed-size list match the declared return type.
        return Arrays.<NativeModule>asList(
                new ParseHelper(reactContext),
                new LocationModule(reactContext),
                new SamsungHealth(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An immutable empty list, since no custom views are registered.
        return Collections.emptyList();
    }
}
