/*
 * Uploads stored locations and visits as JSON over HTTP, then prunes old locations. sendData loads
 * the user id and token from TokensProvider and stops if either is missing. It then posts
 * locations in batches after the location anchor, posts all stored visits, and finally trims the
 * location table. A successful location post moves the location anchor forward, and a successful
 * visit post moves the visit anchor. The smaller of these two anchors decides which locations may
 * be removed. Every timestamp sent is a UTC string produced by one SimpleDateFormat shared by the
 * instance's JSON helpers.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dravaren.gyroscope.modules.location.models.GyroLocation;
import com.dravaren.gyroscope.modules.location.models.GyroVisit;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LocationSender {
    private Context mContext;
    /**
     * Filled by getTokens before each upload and sent as the value of the X-Totem-Token-Id header.
     */
    private String cerebroToken;
    private String userId;
    private GyroDB mDB;
    private LocationSettings mLocationSettings;

    /**
     * Shared by every JSON helper of this instance, and set to UTC by getDateFormatter.
     */
    private SimpleDateFormat mDateFormat = getDateFormatter();

    LocationSender(Context context) {
        this.mContext = context;
        this.mDB = GyroDB.getInstance(mContext);
        this.mLocationSettings = new LocationSettings(context);
    }

    /**
     * Pruning runs last, so it compares against anchors already moved by both uploads in this
     * call.
     */
    public void sendData() {
        getTokens();

        if (cerebroToken == null || userId == null) {
            return;
        }

        Log.i("SEND", "SendData started");
        postLocationData();
        postVisitData();
        clearLocationData();
    }

    /*
    removes locations before last successfully sent time
    provided that there are more than 5000 locations "to be removed"
     */
    private void clearLocationData() {
        // Example: with the location anchor at 10:00 and the visit anchor at 08:00, the cut-off is
        // 08:00. Fixes between the two anchors survive even though they were already uploaded.
        long anchor = Math.min(mLocationSettings.getVisitAnchor(), mLocationSettings.getLocationAnchor());
        if (mDB.location().getCountToRemove(anchor) > 5000) {
            mDB.location().removeBefore(anchor);
        }
    }

    /*
    sends all stored visits until none are left or 5 requests have failed;
    after a successful send the visits are deleted and the visit anchor is moved
     */

    private void postVisitData() {
        // Only failures increment i, and a successful round continues without using up an attempt.
        int retryNum = 5;

        int i = 0;
        while (i < retryNum) {
            // The table is re-read each round because a successful round has just deleted the
            // visits it sent.
            List<GyroVisit> visits = mDB.visit().getAllVisits();
            int size = visits.size();
            if (size == 0) {
                return;
            }

            VisitJSON[] arr = new VisitJSON[size];
            int k = 0;
            for (GyroVisit visit : visits) {
                arr[k++] = new VisitJSON(visit);
            }

            GyroVisit lastVisit = visits.get(visits.size() - 1);
            // The anchor is the start time of the last element in the order getAllVisits returns.
            // The current time is used only if that element is null.
            long anchorTime = (lastVisit != null) ? lastVisit.getStartTime() : System.currentTimeMillis();

            VisitRequest visitRequest = new VisitRequest(arr);
            Gson gson = new Gson();
            String arr_toJsonString = gson.toJson(visitRequest);
            Log.i("VISIT", arr_toJsonString);

            boolean success = postData("https://api.ingest.example/v1/ingest/visit/", arr_toJsonString);

            if (success) {
                // The visits are deleted before the anchor moves and before the next round
                // re-reads the table.
                mDB.visit().deleteVisits(visits);
                mLocationSettings.setVisitAnchor(anchorTime);
                continue;
            }

            i++;
        }
    }

    /**
     * Posts a single visit without touching the visit table. On success the visit anchor moves to
     * the visit's end time, whereas postVisitData moves it to a start time.
     */
    public void sendFirstVisitData(final GyroVisit firstVisit) {
        getTokens();
        if (cerebroToken == null || userId == null) {
            return;
        }

        VisitJSON json = new VisitJSON(firstVisit);
        VisitJSON[] arr = new VisitJSON[1];
        arr[0] = json;

        VisitRequest visitRequest = new VisitRequest(arr);
        Gson gson = new Gson();
        String arr_toJsonString = gson.toJson(visitRequest);
        Log.i("VISIT", arr_toJsonString);

        boolean success = postData("https://api.ingest.example/v1/ingest/visit/", arr_toJsonString);

        if (success) {
            mLocationSettings.setVisitAnchor(firstVisit.getEndTime());
        }
    }

    /**
     * An inner class, so the constructor can read the outer userId. Gson uses the field names as
     * JSON keys, so renaming a field changes the payload.
     */
    private class VisitRequest {
        String user_id;
        VisitJSON[] items;
        String service;

        VisitRequest(VisitJSON[] items) {
            this.user_id = userId;
            this.service = "places";
            this.items = items;
        }

        @Override
        public String toString() {
            return "VisitRequest{" +
                    "user_id='" + user_id + '\'' +
                    ", items=" + Arrays.toString(items) +
                    ", service='" + service + '\'' +
                    '}';
        }
    }

    /**
     * Holds one visit for JSON. Both times are formatted with the shared UTC formatter.
     */
    private class VisitJSON {

        double longitude;
        double latitude;
        String start_time;
        String end_time;

        VisitJSON(GyroVisit visit) {
            Date date = new Date(visit.getStartTime());
            Date end_date = new Date(visit.getEndTime());

            this.start_time = mDateFormat.format(date);
            this.end_time = mDateFormat.format(end_date);
            this.longitude = visit.getLongitude();
            this.latitude = visit.getLatitude();
        }

        @Override
        public String toString() {
            return "VisitJSON{" +
                    "longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    '}';
        }
    }

    private void postLocationData() {
        int retryNum = 5;

        int i = 0;
        while (i < retryNum) {

            long endTime = mLocationSettings.getLocationAnchor();
            // Each round fetches the next batch after the anchor. After a successful post the
            // anchor moves to this batch's last timestamp, so that round's fetch starts beyond it.
            List<GyroLocation> locationsJSON = mDB.location().getLocationsAfterWithLimit(endTime);
            int size = locationsJSON.size();
            if (size == 0) {
                return;
            }
            LocationJSON[] arr = new LocationJSON[size];
            int k = 0;
            for (GyroLocation location : locationsJSON) {
                arr[k++] = new LocationJSON(location);
            }

            GyroLocation lastLocation = locationsJSON.get(locationsJSON.size() - 1);

            // A failed post leaves the anchor unchanged, so the same batch is fetched and retried
            // in the next round.
            long anchorTime = (lastLocation != null) ? lastLocation.getTimestamp() : System.currentTimeMillis();

            LocationRequest locationRequest = new LocationRequest(arr);
            Gson gson = new Gson();
            String arr_toJsonString = gson.toJson(locationRequest);
            Log.i("LOCATION", arr_toJsonString);

            boolean success = postData("https://api.ingest.example/v1/ingest/location/", arr_toJsonString);

            if (success) {
                mLocationSettings.setLocationAnchor(anchorTime);
                continue;
            }

            i++;
        }
    }

    private class LocationRequest {

        String user_id;
        List<InternalItems> items;
        String service;

        /**
         * All points of one batch go into a single item.
         */
        LocationRequest(LocationJSON[] points) {
            user_id = userId;
            items = new ArrayList<>();
            items.add(new InternalItems(points));
            service = "places";
        }

        @Override
        public String toString() {
            return "LocationRequest{" +
                    "user_id='" + user_id + '\'' +
                    ", items=" + items.toString() +
                    ", service='" + service + '\'' +
                    '}';
        }

        private class InternalItems {
            LocationJSON[] points;
            String start_time;
            String end_time;

            InternalItems(LocationJSON[] points) {
                this.points = points;
                // The window runs from today's midnight to the next midnight in UTC and comes from
                // the current clock, not from the points. For example, a post at 14:30 UTC sends
                // 00:00 today to 00:00 tomorrow.
                Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                start_time = mDateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                end_time = mDateFormat.format(calendar.getTime());
            }

            @Override
            public String toString() {
                return "InternalItems{" +
                        "points=" + Arrays.toString(points) +
                        ", start_time='" + start_time + '\'' +
                        ", end_time='" + end_time + '\'' +
                        '}';
            }
        }
    }

    private class LocationJSON {
        double longitude;
        double latitude;
        String time;

        LocationJSON(GyroLocation location) {
            Date date = new Date(location.getTimestamp());
            this.time = mDateFormat.format(date);
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
        }

        @Override
        public String toString() {
            return "LocationJSON{" +
                    "longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", time='" + time + '\'' +
                    '}';
        }
    }

    /**
     * Returns true only for HTTP status 200. Any other status or an IOException is logged,
     * reported through InfoSender and returns false, which the retry loops count as a failed
     * attempt. execute blocks until the response arrives, so callers run on background tasks.
     */
    private boolean postData(String url, String json) {
        final String TOTEM_HEADER = "X-Totem-Token-Id";
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(url)
                .addHeader(TOTEM_HEADER, cerebroToken)
                .post(body)
                .build();

        try {
            Response response = client.newCall(request).execute();
            // string() reads and consumes the whole body before the status is checked.
            Log.i("Response", response.body().string());
            if (response.code() == 200) {
                return true;
            } else {
                InfoSender.getInstance().sendInfo(mContext, "LocationSender::postData"
                        + " failed with code" +  Integer.toString(response.code()));
            }
        } catch (IOException e) {
            Log.e("ReqErr", e.toString());
            InfoSender.getInstance().sendInfo(mContext, "LocationSender::postData"
                    + " failed with exception " +  e.getMessage());
        }

        return false;
    }

    /**
     * Reloads both values from React Native's storage on every call, so values that JavaScript
     * saved after this object was built are picked up.
     */
    private void getTokens() {
        TokensProvider tokens = TokensProvider.getInstance();
        tokens.initializeTokens(mContext);
        cerebroToken = tokens.getCerebroToken();
        userId = tokens.getUserId();
    }

    /**
     * The quoted Z is a literal and the time zone is UTC, so the output has the form
     * yyyy-MM-ddTHH:mm:ssZ in UTC.
     */
    private static SimpleDateFormat getDateFormatter() {
        final String DATE_FORMAT_I = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_I, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf;
    }
}
