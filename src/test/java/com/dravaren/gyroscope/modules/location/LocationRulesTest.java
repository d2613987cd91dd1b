/*
 * Checks the location rules end to end against the app's database, intent handler and sender, with
 * the local backend server stub receiving what is posted. Fixes share one longitude; each is
 * placed some metres north and some minutes after start. Processing runs LocationIntentHandler and
 * then reads every stored visit, while sending runs LocationSender against the server. Each helper
 * does its database or network work through inBackground, which starts a thread and joins it, so
 * results come back through one-element arrays read after the join.
 */
package com.dravaren.gyroscope.modules.location;

import static com.dravaren.gyroscope.host.Host.inBackground;
import static com.dravaren.gyroscope.modules.location.LocationJobsTest.MINUTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravaren.gyroscope.AppTestCase;
import com.dravaren.gyroscope.host.BackendServer;
import com.dravaren.gyroscope.host.Host;
import com.dravaren.gyroscope.modules.location.models.GyroLocation;
import com.dravaren.gyroscope.modules.location.models.GyroVisit;

import org.junit.Test;

import java.util.List;

public class LocationRulesTest extends AppTestCase {
    /** Degrees of latitude per metre. */
    private static final double METRE = 1 / 111_195.0;
    /**
     * Start is an hour before the test, so a fix at minute 10 is still 50 minutes in the past.
     */
    private final long start = System.currentTimeMillis() - 60 * MINUTE;

    private void store(double metresNorth, long minutes) throws InterruptedException {
        // The second argument is the latitude that metresNorth shifts, so distances between fixes
        // are plain north–south metres.
        inBackground(() -> GyroDB.getInstance(app).location().insertLocation(
                new GyroLocation(13.4, 52.5 + metresNorth * METRE, start + minutes * MINUTE)));
    }

    private List<GyroVisit> processVisits() throws InterruptedException {
        // A lambda can only capture effectively final locals, so the result is written into a
        // one-element array and read after inBackground has joined.
        final List<GyroVisit>[] visits = new List[1];
        inBackground(() -> {
            // The handler gets an empty Intent; the assertions below rely on it turning the stored
            // fixes into visits.
            new LocationIntentHandler(app).handleIntent(new Intent());
            visits[0] = GyroDB.getInstance(app).visit().getAllVisits();
        });
        return visits[0];
    }

    private int storedLocations() throws InterruptedException {
        final int[] count = new int[1];
        // Counting fixes after time 0 counts every stored fix.
        inBackground(() -> count[0] = GyroDB.getInstance(app).location().getLocationsAfter(0).size());
        return count[0];
    }

    private void send() throws InterruptedException {
        inBackground(() -> new LocationSender(app).sendData());
    }

    @Test
    public void aVisitStartsWithThreeFixesWithin60mOverFiveMinutes() throws Exception {
        // The three fixes lie within 50 m but span only minutes 0 to 4.
        store(0, 0);
        store(50, 2);
        store(0, 4);
        assertTrue("four minutes are too short", processVisits().isEmpty());
        // 70 m from the first fix is beyond 60 m, so a new candidate begins at minute 5 and the
        // earlier fixes form no visit.
        store(70, 5);
        assertTrue("70 m away starts a new candidate", processVisits().isEmpty());
        store(70, 7);
        assertTrue("two fixes are too few", processVisits().isEmpty());
        // Fixes at minutes 5, 7 and 10 are all 70 m north and span five minutes, so one visit
        // starts at minute 5.
        store(70, 10);
        List<GyroVisit> visits = processVisits();
        assertEquals(1, visits.size());
        assertEquals(start + 5 * MINUTE, visits.get(0).getStartTime());
    }

    @Test
    public void aVisitEndsAtTheFirstFixOver220mAwayOrStaysOpenAtTheLastFix() throws Exception {
        LocationSettings settings = new LocationSettings(app);
        // A known anchor just before start lets the test see whether closing a visit moves it.
        settings.setActivityAnchor(start - 1);
        store(0, 0);
        store(0, 3);
        store(0, 5);
        // 200 m is under 220 m, so this fix extends the visit and it stays open, ending at minute
        // 8.
        store(200, 8);
        List<GyroVisit> visits = processVisits();
        assertEquals(start + 8 * MINUTE, visits.get(0).getEndTime());
        assertEquals("an open visit leaves the anchor", start - 1, settings.getActivityAnchor());

        // 230 m is past 220 m, so the visit closes at minute 9 and the activity anchor moves
        // there; the lone fix at minute 12 adds no second visit.
        store(230, 9);
        store(0, 12);
        visits = processVisits();
        assertEquals(1, visits.size());
        assertEquals(start + 9 * MINUTE, visits.get(0).getEndTime());
        assertEquals(start + 9 * MINUTE, settings.getActivityAnchor());
    }

    @Test
    public void anchorsMoveOnlyForward() {
        LocationSettings settings = new LocationSettings(app);
        long twoDaysAgo = System.currentTimeMillis() - 48 * 60 * MINUTE;
        // With nothing set, the location anchor defaults to about 48 hours ago, within a minute.
        assertTrue(Math.abs(settings.getLocationAnchor() - twoDaysAgo) < MINUTE);
        settings.setLocationAnchor(twoDaysAgo - MINUTE);
        assertTrue(settings.getLocationAnchor() > twoDaysAgo - MINUTE);
        settings.setVisitAnchor(start);
        // An earlier visit anchor is ignored, so it stays at start.
        settings.setVisitAnchor(start - 1);
        assertEquals(start, settings.getVisitAnchor());
    }

    @Test
    public void locationsGoInBatchesOf100AndTheAnchorMovesPerBatch() throws Exception {
        signIn();
        inBackground(() -> {
            // 250 fixes one second apart, the last at start + 249 s.
            for (int i = 0; i < 250; i++) {
                GyroDB.getInstance(app).location().insertLocation(new GyroLocation(13.4, 52.5, start + i * 1000));
            }
        });
        send();

        List<BackendServer.Request> posts = BackendServer.accepted();
        assertEquals(3, posts.size());
        int[] sizes = {100, 100, 50};
        for (int i = 0; i < 3; i++) {
            // Splitting on the quoted time key gives one piece more than the key occurs, so a
            // batch of 100 fixes yields 101 pieces.
            assertEquals(sizes[i], posts.get(i).body.split("\"time\"").length - 1);
        }
        // After all three batches the anchor sits at the last fix sent.
        assertEquals(start + 249_000, new LocationSettings(app).getLocationAnchor());
    }

    @Test
    public void visitsAreSentThenDeletedAndTheVisitAnchorMoves() throws Exception {
        signIn();
        inBackground(() -> {
            GyroDB.getInstance(app).visit().insertVisit(new GyroVisit(13.4, 52.5, start, start + MINUTE));
            GyroDB.getInstance(app).visit().insertVisit(new GyroVisit(13.4, 52.5, start + 2 * MINUTE, start + 3 * MINUTE));
        });
        send();

        List<BackendServer.Request> posts = BackendServer.accepted();
        assertEquals(1, posts.size());
        assertEquals("/v1/ingest/visit/", posts.get(0).path);
        assertTrue(posts.get(0).body.contains("\"end_time\":"));
        // Both visits go in one post and the anchor becomes the start of the later visit.
        assertEquals(start + 2 * MINUTE, new LocationSettings(app).getVisitAnchor());
        // With no stored fixes, an empty result shows the sent visits were deleted.
        assertTrue(processVisits().isEmpty());
    }

    @Test
    public void aFailingServerGetsFiveTriesAndTheAnchorStays() throws Exception {
        signIn();
        store(0, 0);
        new LocationSettings(app).setLocationAnchor(start - 1);
        // While refusing, the server answers every request with 503 and counts it.
        BackendServer.refuse(true);
        send();
        assertEquals(5, BackendServer.refused());
        // No batch was accepted, so the anchor stays where it was set.
        assertEquals(start - 1, new LocationSettings(app).getLocationAnchor());
    }

    @Test
    public void oldLocationsAreRemovedOnlyPast5000() throws Exception {
        signIn();
        long old = System.currentTimeMillis() - 72 * 60 * MINUTE;
        inBackground(() -> {
            GyroDB db = GyroDB.getInstance(app);
            // One transaction makes the 5000 inserts a single write.
            db.beginTransaction();
            for (int i = 0; i < 5000; i++) {
                db.location().insertLocation(new GyroLocation(13.4, 52.5, old + i));
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        });
        send();
        // Exactly 5000 stored fixes are kept after sending.
        assertEquals(5000, storedLocations());

        // Start is an hour ago, so this fix is 49 hours old and brings the count to 5001, after
        // which the next send leaves none.
        store(0, -48 * 60);
        send();
        assertEquals(0, storedLocations());
    }

    @Test
    public void nothingIsSentWithoutBothTokensAndEachIsReadByItsKey() throws Exception {
        store(0, 0);
        send();
        assertTrue(BackendServer.accepted().isEmpty());

        // A null cerebro token is skipped by putTokens, so only user_id is stored.
        Host.putTokens(app, null, "user-1");
        TokensProvider.getInstance().initializeTokens(app);
        // Each token is read by its own key, so the missing cerebro token gives null while the
        // user id still loads.
        assertNull(TokensProvider.getInstance().getCerebroToken());
        assertEquals("user-1", TokensProvider.getInstance().getUserId());
    }
}
