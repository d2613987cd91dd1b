/*
 * Base class for the Robolectric tests. Before each test it clears process-wide state and starts
 * the stub backend. It then builds the application, a set-up activity, a React context and the
 * native modules. Subclasses reach these through the protected fields and the grantLocation and
 * signIn helpers.
 */
package com.dravaren.gyroscope;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.dravaren.gyroscope.host.BackendServer;
import com.dravaren.gyroscope.host.Host;
import com.dravaren.gyroscope.modules.location.GyroDB;
import com.dravaren.gyroscope.modules.location.TokensProvider;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.samsung.android.sdk.healthdata.HealthPlatform;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the app from its manifest with a fresh device state, and its modules as React Native does.
 * The app keeps process-wide singletons; each test starts as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;
    protected Activity activity;
    protected ReactApplicationContext reactContext;
    /**
     * Native modules keyed by name; StartTest expects the keys in the order GyroscopePackage
     * creates the modules.
     */
    protected Map<String, NativeModule> modules;

    @Before
    public void startApp() throws Exception {
        ReflectionHelpers.setStaticField(GyroDB.class, "sInstance", null);
        ReflectionHelpers.setField(TokensProvider.getInstance(), "cerebro_token", null);
        ReflectionHelpers.setField(TokensProvider.getInstance(), "user_id", null);
        ReactDatabaseSupplier.deleteInstance();
        HealthPlatform.reset();
        // reset follows start, so every test's BackendServer checks begin from the same state.
        BackendServer.start();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(app);
        modules = Host.startModules(reactContext, activity);
    }

    protected void grantLocation() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected void signIn() {
        // Tests look for these two values in upload requests: token-1 as the token and user-1 as
        // user_id.
        Host.putTokens(app, "token-1", "user-1");
    }

    /** A JS promise; get() is what it resolved with, or null while pending. */
    public static final class Result extends AtomicReference<Object> {
        public PromiseImpl promise() {
            // A rejection stores an AssertionError rather than a value, so any assertEquals
            // against an expected resolve value fails.
            return new PromiseImpl(args -> set(args[0]), args -> set(new AssertionError("rejected")));
        }
    }
}
