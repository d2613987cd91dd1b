/*
 * Handles taps on Parse push notifications. It logs the open with Parse analytics, reads an
 * optional "uri" field from the push JSON, and launches either a deep link under the gyroscope
 * scheme or MainActivity. The push extras are copied onto the launched intent, and the back stack
 * is built differently depending on the Android version.
 */
package com.dravaren.gyroscope;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseReceiver extends ParsePushBroadcastReceiver {

  @Override
  protected void onPushOpen(Context context, Intent intent) {
    // Records the app open before any parsing, so the open is counted even if the payload is bad.
    ParseAnalytics.trackAppOpenedInBackground(intent);
    String uri = null;
    try {
      JSONObject data = new JSONObject(intent.getStringExtra("com.parse.Data"));
      // optString returns an empty string when "uri" is absent, which sends control to the
      // MainActivity branch below.
      uri = data.optString("uri");
    } catch (JSONException e) {
      Log.v("com.parse.ParsePushR", "Unexpected JSONException when receiving push data: ", e);
    }
    Intent activityIntent;
    Class<? extends Activity> cls = getActivity(context, intent);
    if (uri != null && !uri.isEmpty()) {
      activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("gyroscope://" + uri));
    } else {
      activityIntent = new Intent(context, MainActivity.class);
    }
    // Copies every push extra so the opened screen can read the original payload.
    activityIntent.putExtras(intent.getExtras());

    if (Build.VERSION.SDK_INT >= 16) {
      // Rebuilds the parent activities of cls, so Back goes up the app's hierarchy instead of
      // leaving the app.
      TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
      taskStackBuilder.addParentStack(cls);
      taskStackBuilder.addNextIntent(activityIntent);
      taskStackBuilder.startActivities();
    } else {
      // A receiver context has no task of its own, so NEW_TASK is needed; CLEAR_TOP reuses an
      // existing copy of the activity.
      activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(activityIntent);
    }
  }
}
