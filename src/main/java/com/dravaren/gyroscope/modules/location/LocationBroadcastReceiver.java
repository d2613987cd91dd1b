/*
 * Receives location update broadcasts and processes each intent off the main thread.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

public class LocationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive (final Context context, final Intent intent) {
        Log.i("BROADCAST", "Broadcast received");
        // A null intent carries no location data, so nothing is scheduled.
        if (intent == null) return;
        // The work runs on AsyncTask's shared serial executor, so broadcasts are handled one after
        // another, off the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Tokens are refreshed first, so any info events sent while handling carry the
                    // current token.
                    InfoSender.getTokens(context);
                    (new LocationIntentHandler(context)).handleIntent(intent);
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null" instead of passing null to
                    // the log.
                    Log.e("BROADCAST", String.valueOf(e.getMessage()));
                }

            }
        });
    }
}
