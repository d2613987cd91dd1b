/*
 * Packages one CameraRoll native module, built on the React application context, for React Native
 * to register, and contributes no native view managers.
 */
package com.zalnelix.camerarollextended;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraRollExtendedManager implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext context) {
    // Each call builds a new CameraRoll for the given context.
    return Arrays.<NativeModule>asList(
        new CameraRoll(context)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext context) {
    // An empty list registers no native UI components.
    return Collections.emptyList();
  }
}
