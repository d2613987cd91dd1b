package com.dravaren.gyroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsTheAppAndCreatesItsModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        List<String> names = new ArrayList<>();
        ReactApplicationContext context = new ReactApplicationContext(app);
        for (ReactPackage pkg : ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getPackages()) {
            if (pkg instanceof GyroscopePackage) {
                for (NativeModule module : pkg.createNativeModules(context)) {
                    names.add(module.getName());
                }
            }
        }
        assertEquals(List.of("ParseHelper", "NSLocationAuthorizationManager", "SamsungHealth"), names);
    }
}
