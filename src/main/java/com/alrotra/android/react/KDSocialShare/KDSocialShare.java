/*
 * React Native package that adds one native module, KDSocialShareModule, built with the app's
 * React context, and no view managers.
 */
package com.alrotra.android.react.KDSocialShare;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KDSocialShare implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module instance is made each time React asks for the package's native modules.
        return Arrays.<NativeModule>asList (new KDSocialShareModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No custom native views are exposed, so the view manager list stays empty.
        return Collections.emptyList();
    }
}
