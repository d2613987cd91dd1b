/*
 * Drives push handling against a live Parse Server. One test subscribes the installation to a
 * per-user channel and reads installations back over REST. The others broadcast opened-push
 * intents and check which activity starts, and that an AppOpened event reaches the server log.
 * Effects on the server arrive later, so checks on them poll through await.
 */
package com.dravaren.gyroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.dravaren.gyroscope.modules.ParseHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.parse.ParseInstallation;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

/**
 * Push jobs against the Parse Server of this machine (parse-server/, started before the tests).
 */
public class PushJobsTest extends AppTestCase {
    private static final Path SERVER = Path.of(System.getProperty("parse.server.dir"));

    /**
     * Calls the condition every 200 ms until it returns true. After 30 seconds it fails the test
     * with the given description; an exception thrown by the condition ends the wait at once.
     */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(200);
        }
    }

    /** The installations on the server that have the channel, read with the master key. */
    private static JsonObject installationsWithChannel(String channel) throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(SERVER.resolve("config.json"))).getAsJsonObject();
        // The where clause asks for installations whose channels array contains the given channel;
        // it is URL-encoded because it goes into the query string.
        String where = URLEncoder.encode("{\"channels\":{\"$all\":[\"" + channel + "\"]}}", StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(config.get("serverURL").getAsString()
                + "/classes/_Installation?where=" + where).openConnection();
        connection.setRequestProperty("X-Parse-Application-Id", config.get("appId").getAsString());
        connection.setRequestProperty("X-Parse-Master-Key", config.get("masterKey").getAsString());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private Intent openPush(String data) {
        Intent push = new Intent("com.parse.push.intent.OPEN").setPackage(app.getPackageName());
        push.putExtra("com.parse.Data", data);
        app.sendBroadcast(push);
        // Running the main looper's queued work delivers the broadcast before the started activity
        // is read; the result is null when no activity was started.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void associatePushWithUserIdChannelSubscribesTheInstallation() throws Exception {
        String channel = "channel_user" + System.nanoTime();
        Result result = new Result();
        ((ParseHelper) modules.get("ParseHelper")).associatePushWithUserIdChannel(channel.substring(8), result.promise());
        assertEquals("ok", result.get());

        await("the installation's channel", () -> installationsWithChannel(channel).getAsJsonArray("results").size() == 1);
        // The subscribed installation must be this device's current one, compared by
        // installationId.
        assertEquals(ParseInstallation.getCurrentInstallation().getInstallationId(), installationsWithChannel(channel)
                .getAsJsonArray("results").get(0).getAsJsonObject().get("installationId").getAsString());
    }

    @Test
    public void anOpenedPushShowsItsUriAndReachesTheServerAsAppOpened() throws Exception {
        String pushHash = "hash" + System.nanoTime();
        Intent view = openPush("{\"uri\":\"x\",\"push_hash\":\"" + pushHash + "\"}");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("gyroscope://x", view.getDataString());

        // The (?s) flag lets .* span line breaks, so the AppOpened request and the push hash may
        // sit on different log lines.
        await("AppOpened on the server", () -> Files.readString(SERVER.resolve("server.log"))
                .matches("(?s).*POST\\] /parse/events/AppOpened.*" + pushHash + ".*"));
    }

    @Test
    public void anOpenedPushWithoutAUriOrJsonShowsMainActivity() {
        for (String data : new String[]{"{\"alert\":\"hi\"}", "not json"}) {
            Intent main = openPush(data);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertNull(main.getData());
        }
    }
}
