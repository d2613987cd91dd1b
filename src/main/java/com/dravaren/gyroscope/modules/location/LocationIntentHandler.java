/*
 * Turns location-update intents into stored location fixes and derives visits from those fixes.
 * handleIntent first saves every fix from an attached LocationResult into GyroDB, then runs visit
 * detection over all fixes after the activity anchor kept in LocationSettings. A visit starts at a
 * fix that stays the centre of an unbroken run of at least three fixes within 60 m, where a fix of
 * that run lies five minutes or more after the centre. It ends at the first later fix that is more
 * than 220 m away and at least five minutes after the start. Only a visit whose end was found
 * moves the activity anchor forward.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.dravaren.gyroscope.modules.location.models.GyroLocation;
import com.dravaren.gyroscope.modules.location.models.GyroVisit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LocationIntentHandler {

    /**
     * Serves as both the minimum dwell time for starting a visit and the minimum gap between the
     * start and the fix that ends it.
     */
    private static long START_VISIT_TIME_LIMIT = 300_000;  // 300k ms = 5mins

    private GyroDB mDB;

    private LocationSettings mLocationSettings;

    LocationIntentHandler(Context context) {
        this.mLocationSettings = new LocationSettings(context);
        this.mDB = GyroDB.getInstance(context);
    }

    /**
     * Fixes are stored before detection so the scan includes them, and detection runs on every
     * intent, even one without a location result.
     */
    public void handleIntent(Intent intent) {
        if (LocationResult.hasResult(intent)) {
            processLocationIntent(intent);
        }

        processVisits();
    }

    private void processVisits() {
        // When nothing is stored this is 48 hours before now, as computed in
        // LocationSettings.getAnchor.
        long visitAnchor = mLocationSettings.getActivityAnchor();
        List<GyroLocation> locationList = mDB.location().getLocationsAfter(visitAnchor);
        final int VISIT_NEARBY_RADIUS = 60;
        final int MIN_NEARBY_LOCATIONS_NUM = 2;

        if (locationList.size() == 0) {
            return;
        }

        // lastLocation is the candidate visit start. Any point more than 60 m from it becomes the
        // new candidate and the count restarts at one, the candidate itself. The first point is
        // compared with itself, so it counts as nearby.
        GyroLocation lastLocation = locationList.get(0);
        int nearbyLocationsNum = 0;
        Coordinates visitCoordinates = null;

        for (GyroLocation location : locationList) {
            // A far fix becomes the new candidate, so three nearby fixes only count if no far fix
            // falls between them.
            if (isNotNearby(lastLocation, location, VISIT_NEARBY_RADIUS)) {
                lastLocation = location;
                nearbyLocationsNum = 1;
                continue;
            }
            nearbyLocationsNum++;

            // Example: candidate at 0 min with nearby fixes at 2 and 6 min gives counts 1, 2 and
            // 3, and only the 6-minute fix passes this time check.
            if (!isLongEnough(lastLocation, location)) {
                continue;
            }

            // A count of 3 or more means the candidate plus at least two nearby fixes. In the
            // example, 3 > 2 makes the 0-minute fix the visit start.
            if (nearbyLocationsNum > MIN_NEARBY_LOCATIONS_NUM) {
                // The visit keeps the candidate's position and timestamp, not those of the fix
                // that triggered the match.
                visitCoordinates = lastLocation;
                break;
            }
        }

        if (visitCoordinates == null) {
            return;
        }

        // The table is read again from the start time so the end search covers every fix after the
        // start, including fixes the first loop never reached.
        List<GyroLocation> afterStartVisitLocationList = mDB.location().getLocationsAfter(visitCoordinates.getTimestamp());
        if (afterStartVisitLocationList.size() == 0) {
            return;
        }

        // With this wider radius, fixes up to 220 m from the start keep the visit open.
        final int END_VISIT_NEARBY_RADIUS = 220;
        long lastTimestamp = 0;
        long endVisitTimestamp = 0;
        for (GyroLocation location : afterStartVisitLocationList) {

            // This is updated on every fix so that, if no end is found, it holds the timestamp of
            // the last fix in the list.
            lastTimestamp = location.getTimestamp();
            // Both tests must hold for the same fix, so a far fix within five minutes of the start
            // is skipped rather than ending the visit.
            if (isNotNearby(visitCoordinates, location, END_VISIT_NEARBY_RADIUS)
                    && isLongEnough(visitCoordinates, location)) {
                endVisitTimestamp = location.getTimestamp();

                break;
            }
        }

        GyroVisit visit = new GyroVisit();
        visit.setStartTime(visitCoordinates.getTimestamp());
        visit.setLongitude(visitCoordinates.getLongitude());
        visit.setLatitude(visitCoordinates.getLatitude());

        // No end of the visit found yet: close it at the last known location.
        if (endVisitTimestamp == 0) {
            visit.setEndTime(lastTimestamp);
        }
        else {
            visit.setEndTime(endVisitTimestamp);
            // The anchor only advances for a visit with a found end, and setAnchor ignores any
            // value not newer than the stored one.
            mLocationSettings.setActivityAnchor(endVisitTimestamp);
        }
        // A visit with no end found is inserted too, and since the anchor did not move, the next
        // call scans from the same anchor again.
        mDB.visit().insertVisit(visit);
        Log.i("VISIT", "Visit added with timestamp: " + getDate(visit.getEndTime()));
    }

    /**
     * Returns false if either side is null, so missing coordinates read as nearby.
     * Location.distanceBetween writes the distance in metres into result[0].
     */
    private boolean isNotNearby(Coordinates startLocation, Coordinates endLocation, float nearbyRadius) {
        if (startLocation == null || endLocation == null) {
            return false;
        }
        float[] result = new float[1];
        Location.distanceBetween(startLocation.getLatitude(), startLocation.getLongitude(),
                endLocation.getLatitude(), endLocation.getLongitude(), result);
        return result[0] > nearbyRadius;
    }

    /**
     * Works in milliseconds. If the end fix is older than the start, the difference is negative
     * and the check fails.
     */
    private boolean isLongEnough(Coordinates startLocation, Coordinates endLocation) {
        return (endLocation.getTimestamp() - startLocation.getTimestamp()) >= START_VISIT_TIME_LIMIT;
    }

    /**
     * extractResult yields null when the intent carries no location result.
     */
    private void processLocationIntent(Intent intent) {
        LocationResult result = LocationResult.extractResult(intent);
        if (result == null) {
            return;
        }

        for (Location location : result.getLocations()) {
            // The arguments are longitude, then latitude, then the fix time reported by the
            // Location.
            GyroLocation gyroLocation = new GyroLocation(location.getLongitude(), location.getLatitude(), location.getTime());
            mDB.location().insertLocation(gyroLocation);
            Log.i("LOCATION", "Location added with timestamp: " + getDate(gyroLocation.getTimestamp()));
        }
    }

    /**
     * Formats in the device's default time zone, unlike the UTC format in LocationSender, and is
     * only used for log lines.
     */
    private String getDate(long timeStamp){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        return sdf.format(new Date(timeStamp));
    }
}
