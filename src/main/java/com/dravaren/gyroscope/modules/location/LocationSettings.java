/*
 * Keeps three time anchors in the app's private SharedPreferences and reports whether the
 * fine-location permission is granted. The location, visit and activity anchors mark how far
 * uploads and visit detection have progressed. Each getter falls back to 48 hours before now when
 * nothing is stored, and each setter only ever moves its anchor forward.
 */
package com.dravaren.gyroscope.modules.location;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dravaren.gyroscope.R;

import java.util.Calendar;

public class LocationSettings {
    private SharedPreferences mSharedPref;
    private Context mContext;

    public LocationSettings(Context context) {
        mSharedPref = getPreferences(context);
        mContext = context;
    }

    /**
     * Checks the runtime ACCESS_FINE_LOCATION permission and reads no preference.
     */
    public boolean readLocationActive() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE);
    }

    public long getVisitAnchor() {
        return getAnchor("visit_anchor");
    }

    public long getLocationAnchor() {
        return getAnchor("location_anchor");
    }

    public long getActivityAnchor() {
        return getAnchor("activity_anchor");
    }

    public void setLocationAnchor(long time) {
        setAnchor("location_anchor", time);
    }

    public void setVisitAnchor(long time) {
        setAnchor("visit_anchor", time);
    }

    public void setActivityAnchor(long time) {
        setAnchor("activity_anchor", time);
    }

    /**
     * A stored 0 and a missing key both read as 48 hours before now. This value is recomputed on
     * every call, so an unset anchor moves with the clock.
     */
    private long getAnchor(String anchorType) {
        long anchorTime = mSharedPref.getLong(anchorType, 0);

        if (anchorTime == 0L) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR, -48);
            anchorTime = c.getTimeInMillis();
        }

        return anchorTime;
    }

    private void setAnchor(String anchorType, long newAnchor) {
        // Before the first write, the comparison is against now minus 48 hours. For example, a
        // value from 50 hours ago is dropped, while one from 40 hours ago is stored.
        long currentTime = getAnchor(anchorType);
        if (currentTime >= newAnchor) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putLong(anchorType, newAnchor);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
