/*
 * Exercises the location module under the bridge name NSLocationAuthorizationManager. It covers
 * starting GPS monitoring, storing delivered fixes and turning them into visits, and uploading
 * locations and a first visit. It also covers the GPS settings check with its dialog and answers,
 * opening app settings, restart after boot, and analytics for failed uploads. Fixes come from the
 * shadow LocationManager, and stored data is read from GyroDB through Host.inBackground.
 */
package com.dravaren.gyroscope.modules.location;

import static com.dravaren.gyroscope.host.Host.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.dravaren.gyroscope.AppTestCase;
import com.dravaren.gyroscope.host.BackendServer;
import com.dravaren.gyroscope.host.Host;
import com.dravaren.gyroscope.modules.location.models.GyroLocation;
import com.dravaren.gyroscope.modules.location.models.GyroVisit;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class LocationJobsTest extends AppTestCase {
    static final long MINUTE = 60_000;

    private LocationModule module() {
        return (LocationModule) modules.get("NSLocationAuthorizationManager");
    }

    private ShadowLocationManager locationManager() {
        return Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Every fix has longitude 13.4; only latitude and time vary.
     */
    private static Location fix(double latitude, long time) {
        return Host.gpsFix(13.4, latitude, time);
    }

    private String checkGpsSettings() {
        Result result = new Result();
        module().checkGpsSettings(result.promise());
        Host.settle();
        // Gives null while the promise is still pending, otherwise the response string it resolved
        // with.
        return result.get() == null ? null : ((ReadableMap) result.get()).getString("response");
    }

    @Test
    public void startMonitoringRegistersUpdatesAndUploadsStoredFixes() throws Exception {
        grantLocation();
        signIn();
        long now = System.currentTimeMillis();
        // A fix stored ten minutes ago, inserted before monitoring starts.
        inBackground(() -> GyroDB.getInstance(app).location().insertLocation(new GyroLocation(13.4, 52.5, now - 10 * MINUTE)));

        module().startMonitoring();
        Host.settle();

        // startMonitoring registers one pending intent for GPS updates and uploads the stored fix
        // in a single post.
        assertEquals(1, locationManager().getLocationUpdatePendingIntents(LocationManager.GPS_PROVIDER).size());
        List<BackendServer.Request> posts = BackendServer.accepted();
        assertEquals(1, posts.size());
        assertEquals("api.ingest.example", posts.get(0).host);
        assertEquals("/v1/ingest/location/", posts.get(0).path);
        assertEquals("token-1", posts.get(0).token);
        assertTrue(posts.get(0).body, posts.get(0).body.contains("\"user_id\":\"user-1\""));
        assertTrue(posts.get(0).body, posts.get(0).body.contains("\"latitude\":52.5"));
    }

    @Test
    public void deliveredFixesAreStoredAndMadeIntoAVisit() throws Exception {
        grantLocation();
        module().startMonitoring();
        long start = System.currentTimeMillis() - 30 * MINUTE;
        // Three fixes at one place over six minutes, then one 300 m away.
        for (Location fix : new Location[]{fix(52.5, start), fix(52.5, start + 3 * MINUTE),
                fix(52.5001, start + 6 * MINUTE), fix(52.5027, start + 10 * MINUTE)}) {
            // 0.0001 degrees of latitude is about 11 m, so the third fix counts as the same place,
            // while 52.5027 is about 300 m north.
            locationManager().simulateLocation(fix);
        }
        Host.settle();

        final List<GyroLocation>[] locations = new List[1];
        final List<GyroVisit>[] visits = new List[1];
        inBackground(() -> {
            locations[0] = GyroDB.getInstance(app).location().getLocationsAfter(0);
            visits[0] = GyroDB.getInstance(app).visit().getAllVisits();
        });
        // All four fixes are stored; the visit runs from the first fix to the fix that left the
        // place, and the activity anchor moves to that last fix's time.
        assertEquals(4, locations[0].size());
        assertEquals(1, visits[0].size());
        assertEquals(start, visits[0].get(0).getStartTime());
        assertEquals(start + 10 * MINUTE, visits[0].get(0).getEndTime());
        assertEquals(start + 10 * MINUTE, new LocationSettings(app).getActivityAnchor());
    }

    @Test
    public void sendFirstVisitSendsTheLastKnownFixAsAOneMillisecondVisit() {
        grantLocation();
        signIn();
        long time = System.currentTimeMillis() - MINUTE;
        // The last known GPS fix, one minute old, is what sendFirstVisit sends.
        locationManager().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.5, time));

        module().sendFirstVisit();
        Host.settle();

        List<BackendServer.Request> posts = BackendServer.accepted();
        assertEquals(1, posts.size());
        assertEquals("/v1/ingest/visit/", posts.get(0).path);
        assertTrue(posts.get(0).body, posts.get(0).body.contains("\"service\":\"places\""));
        // The visit anchor becomes the fix time plus 1 ms, the end of a visit one millisecond
        // long.
        assertEquals(time + 1, new LocationSettings(app).getVisitAnchor());
    }

    @Test
    public void checkGpsSettingsIsOkWhenLocationIsOn() {
        assertEquals("ok", checkGpsSettings());
    }

    @Test
    public void checkGpsSettingsOpensTheDialogWhenLocationIsOffAndAnswersItsResult() {
        // With GPS off, each pass opens the location settings screen for a result and checks the
        // answer to one result code: OK gives ok, CANCELED gives cancel and FIRST_USER gives
        // error.
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        int[] resultCodes = {Activity.RESULT_OK, Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER};
        String[] answers = {"ok", "cancel", "error"};
        for (int i = 0; i < resultCodes.length; i++) {
            Result result = new Result();
            module().checkGpsSettings(result.promise());
            Host.settle();
            Intent dialog = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, dialog.getAction());
            // Nothing is answered until the activity result arrives.
            assertNull(result.get());

            // A result with request code 1 must leave the promise pending; only request code 39203
            // settles it.
            reactContext.onActivityResult(activity, 1, resultCodes[i], null);
            assertNull("another request's result", result.get());
            reactContext.onActivityResult(activity, 39203, resultCodes[i], null);
            assertEquals(answers[i], ((ReadableMap) result.get()).getString("response"));
        }
    }

    @Test
    public void checkGpsSettingsNeedsTheUserWithoutGpsAndAnswersErrorWithoutAnActivity() {
        // Without an activity the answer is error; with the GPS provider removed and the activity
        // back, it is userActionNeeded.
        reactContext.onHostDestroy();
        assertEquals("error", checkGpsSettings());
        locationManager().removeProvider(LocationManager.GPS_PROVIDER);
        reactContext.onHostResume(activity);
        assertEquals("userActionNeeded", checkGpsSettings());
    }

    @Test
    public void openAppSettingsOpensTheAppsDetailsOnlyWithAnActivity() {
        module().openAppSettings();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.dravaren.gyroscope", intent.getDataString());

        // After onHostDestroy, openAppSettings starts nothing on either the activity or the
        // application.
        reactContext.onHostDestroy();
        module().openAppSettings();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootRestartsMonitoringOnlyWithLocationPermission() {
        // The first boot broadcast, without the permission, registers nothing; after grantLocation
        // the same broadcast registers one GPS pending intent.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.settle();
        assertTrue(locationManager().getLocationUpdatePendingIntents(LocationManager.GPS_PROVIDER).isEmpty());

        grantLocation();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.settle();
        assertEquals(1, locationManager().getLocationUpdatePendingIntents(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void failedUploadsReachAnalyticsAsLocationInfoWithTheToken() throws Exception {
        signIn();
        inBackground(() -> GyroDB.getInstance(app).location().insertLocation(
                new GyroLocation(13.4, 52.5, System.currentTimeMillis())));
        // The backend refuses with code 503 here, and the stored fix's failed uploads must show up
        // as exactly five LocationInfo events carrying the token.
        BackendServer.refuse(true);
        grantLocation();

        module().startMonitoring();
        Host.settle();

        // Each event is matched on its log message: the LocationInfo name, the failure text with
        // code503, and cerebroToken=token-1 from signIn.
        long events = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log ->
                log.msg.startsWith("LocationInfo") && log.msg.contains("failed with code503")
                        && log.msg.contains("cerebroToken=token-1")).count();
        assertEquals(5, events);
    }
}
