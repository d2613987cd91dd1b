/*
 * Checks the rules that turn Samsung Health rows into upload items and decide what is synced.
 * These cover step grouping, the per-sync record limit, workout types, unit conversion, the
 * columns each model reads, forward-only anchors, and when synchronising posts or holds back. Rows
 * are built as MatrixCursors in a model's own column order and read through HealthDataFactory.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.os.Looper;

import com.dravaren.gyroscope.host.BackendServer;
import com.dravaren.gyroscope.host.Host;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthData;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthModelInterface;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Nutrient;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Step;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Weight;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Workout;
import com.samsung.android.sdk.healthdata.HealthPlatform;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

public class SamsungHealthRulesTest extends SamsungHealthTestCase {
    /**
     * T is the base time of every row; multiples of MINUTE are added to it.
     */
    private static final long T = 1_600_000_000_000L;
    private static final long MINUTE = 60_000;

    private static MatrixCursor cursor(HealthModelInterface model, Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(model.getColumns());
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object[] step(String id, long startMinute, int count) {
        // A step row has id, start, an end one minute later, and count, in that column order;
        // step("b", 5, 50) starts at T plus 5 minutes.
        return new Object[]{id, T + startMinute * MINUTE, T + (startMinute + 1) * MINUTE, count};
    }

    private void connectWithHeartRate() {
        Host.install(app, "com.sec.android.app.shealth", true);
        HealthPlatform.answerPermissionRequests(HEART_RATE);
        connect();
    }

    @Test
    public void stepsMergeInto15MinuteGroupsAndTheAnchorIsTheLastClosedGroupsEnd() {
        HealthDataFactory factory = new HealthDataFactory(cursor(new Step(), step("a", 0, 100),
                step("b", 5, 50), step("c", 14, 20), step("d", 20, 10), step("e", 22, 5), step("f", 40, 1)), "Step");
        Object[] groups = new Step().generateSerializedItems(factory);
        // a, b and c add up to 100+50+20 = 170 in the first group, and d and e to 10+5 = 15 in the
        // second, while f at minute 40 appears in no group.
        assertEquals("[{\"steps\":170,\"start_time\":\"2020-09-13T12:26:40Z\",\"end_time\":\"2020-09-13T12:56:40Z\"},"
                + "{\"steps\":15,\"start_time\":\"2020-09-13T12:46:40Z\",\"end_time\":\"2020-09-13T13:04:40Z\"}]",
                HealthData.serializer.toJson(groups));
        // The anchor is the second group's end_time, T plus 38 minutes, not f's time.
        assertEquals(T + 38 * MINUTE, factory.getLastDate().getTime());
    }

    @Test
    public void atMost1000StepRecordsAreReadPerSync() {
        Object[][] rows = new Object[1500][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = step("s" + i, i, 1);
        }
        HealthDataFactory factory = new HealthDataFactory(cursor(new Step(), rows), "Step");
        // Rows start one minute apart, so the last date, T plus 999 minutes, is the start of the
        // 1000th row, the last one read.
        assertEquals(1000, factory.generate().length);
        assertEquals(T + 999 * MINUTE, factory.getLastDate().getTime());
    }

    @Test
    public void workoutsAreNamedByTypeAndMeasurementsKeepTheirFractions() {
        // The last workout column is the type code: the first row's code must come out as Running
        // and the second's as Other.
        HealthData[] workouts = new HealthDataFactory(cursor(new Workout(),
                new Object[]{"w1", T, T + MINUTE, 300, 5000, 1002},
                new Object[]{"w2", T, T + MINUTE, 300, 5000, 11006}), "Workout").generate();
        assertTrue(HealthData.serializer.toJson(workouts[0]).contains("\"workout_type\":\"Running\""));
        assertTrue(HealthData.serializer.toJson(workouts[1]).contains("\"workout_type\":\"Other\""));

        HealthData[] weights = new HealthDataFactory(cursor(new Weight(), new Object[]{"k", T, 70},
                new Object[]{"l", T + 1, 70.5}), "Weight").generate();
        assertTrue(HealthData.serializer.toJson(weights[0]).contains("\"pounds\":154.35"));
        assertTrue(HealthData.serializer.toJson(weights[1]).contains("\"pounds\":155.45"));

        // Blood sugar is read from a hand-built three-column cursor, and 5.6 must stay 5.6.
        MatrixCursor glucose = new MatrixCursor(new String[]{"datauuid", "start_time", "glucose"});
        glucose.addRow(new Object[]{"g", T, 5.6});
        assertTrue(HealthData.serializer.toJson(new HealthDataFactory(glucose, "BloodSugar").generate()[0])
                .contains("\"glucose\":5.6"));
    }

    @Test
    public void everyModelIsReadFromItsOwnColumns() {
        for (HealthModelInterface model : DataTypes.getModels()) {
            String[] columns = model.getColumns();
            Object[] row = new Object[columns.length];
            row[0] = "id-" + model.getModelName();
            for (int i = 1; i < row.length; i++) {
                // Column 0 holds the id and every other column the number T + i; each model must
                // still yield exactly one item carrying that id.
                row[i] = T + i;
            }
            HealthData[] items = new HealthDataFactory(cursor(model, row), model.getModelName()).generate();
            assertEquals(model.getModelName(), 1, items.length);
            assertTrue(model.getModelName(), HealthData.serializer.toJson(items[0]).contains("\"id\":\"id-"));
        }
        String[] columns = {"datauuid", "start_time", "meal_type", "amount", "name"};
        MatrixCursor nutrient = new MatrixCursor(columns);
        // Nutrient is checked on its own, with text in meal_type and name.
        nutrient.addRow(new Object[]{"n1", T, "protein", 20, "lunch"});
        assertTrue(HealthData.serializer.toJson(new HealthDataFactory(nutrient, "Nutrient").generate()[0])
                .contains("\"id\":\"n1\""));
    }

    @Test
    public void anchorsMoveOnlyForward() {
        Anchor anchor = new Anchor(app);
        assertEquals(0, anchor.getAnchor("Step"));
        anchor.setAnchor("Step", T);
        // Setting an earlier time after T is ignored, so the anchor stays at T.
        anchor.setAnchor("Step", T - 1);
        assertEquals(T, anchor.getAnchor("Step"));
    }

    @Test
    public void aFailedPostLeavesTheAnchor() {
        connectWithHeartRate();
        signIn();
        HealthPlatform.insert(HEART_RATE, heartRate("a", T, 70));
        // With the backend refusing, the single post is counted as refused and the Heartrate
        // anchor stays at its initial 0.
        BackendServer.refuse(true);
        module().synchroniseData();
        Host.settle();
        assertEquals(1, BackendServer.refused());
        assertEquals(0, new Anchor(app).getAnchor("Heartrate"));
    }

    @Test
    public void nothingIsSyncedWhenInactiveOrWithoutTokens() {
        HealthPlatform.insert(HEART_RATE, heartRate("a", T, 70));
        Host.install(app, "com.sec.android.app.shealth", true);
        signIn();
        module().synchroniseData();
        Host.settle();
        // Installed and signed in but never connected: nothing is posted.
        assertTrue("inactive", BackendServer.accepted().isEmpty());

        HealthPlatform.answerPermissionRequests(HEART_RATE);
        connect();
        // An empty token with a user id also stops the sync, even when connected.
        Host.putTokens(app, "", "user-1");
        module().synchroniseData();
        Host.settle();
        assertTrue("no token", BackendServer.accepted().isEmpty());
    }

    @Test
    public void theTimerSyncsEveryMinuteWhileResumed() {
        connectWithHeartRate();
        signIn();
        HealthPlatform.insert(HEART_RATE, heartRate("a", T, 70));
        // The first timer sync comes within a second, and the next, a minute later, picks up b.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.settle();
        assertEquals(1, BackendServer.accepted().size());

        HealthPlatform.insert(HEART_RATE, heartRate("b", T + MINUTE, 71));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Host.settle();
        assertEquals(2, BackendServer.accepted().size());

        // After onHostPause, five more minutes bring no new post, so the timer stops while the
        // host is paused.
        reactContext.onHostPause();
        HealthPlatform.insert(HEART_RATE, heartRate("c", T + 2 * MINUTE, 72));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Host.settle();
        assertEquals(2, BackendServer.accepted().size());
    }
}
