package com.dravaren.gyroscope.modules.SamsungHealth;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravaren.gyroscope.R;

/**
 * Class that provides access to anchors of different models.
 * Anchor is the date of the last record of a model, synced to the server.
 * Anchors are stored in {@code SharedPreferences}.
 */
public class Anchor {
    /**
     * Anchors share the preference file named by R.string.preference_file_key and are keyed by
     * model name, one long per model.
     */
    private SharedPreferences mSharedPreferences;

    public Anchor (Context context) {
        mSharedPreferences = getPreferences(context);
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * @param key model name for which anchor is looked for.
     *            Can be obtained from a {@code HealthModelInterface} instance.
     *            {@see HealthModelInterface}
     * @return {@code long} value that represents model anchor.
     */
    public long getAnchor(String key) {
        // A model that was never synced reads as 0, so the sync filter "start_time greater than 0"
        // fetches its whole history.
        return mSharedPreferences.getLong(key, 0);
    }

    /**
     * @param key model name. See {@code HealthModelInterface}.
     *            {@see HealthModelInterface}
     * @param epoch epoch date of the anchor.
     * @side-effect modifies stored anchor. SharedPreferences are updated asynchronously.
     */
    public void setAnchor(String key, long epoch) {
        // The anchor only moves forward. An equal or older epoch is ignored, so an upload that
        // finishes late for an older batch cannot pull the anchor back and cause data to be sent
        // again.
        if (getAnchor(key) >= epoch)
            return;
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, epoch);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the next getAnchor in this process already sees the new value.
        editor.apply();
    }
}
