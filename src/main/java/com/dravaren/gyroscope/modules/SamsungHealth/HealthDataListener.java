/*
 * Handles the result of one model's read. It converts the cursor into items through
 * HealthDataFactory and the model, wraps them with the user id into a JSON body, and posts that
 * body on a background thread. The model's anchor advances to the last converted record's time
 * only when the server answers 200, so after a failed upload the same records are read again. The
 * module is disconnected after every result, whether or not anything was sent.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthData;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthModelInterface;
import com.dravaren.gyroscope.modules.location.TokensProvider;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Class that encapsulates serialization of retrieved samples for particular model.
 * {@see HealthDataFactory}
 */
public class HealthDataListener implements HealthResultHolder.ResultListener<HealthDataResolver.ReadResult> {

    private HealthModelInterface mDataModel;
    private String userId;
    private String cerebroToken;

    private SamsungHealth mModule;

    public HealthDataListener(SamsungHealth module, HealthModelInterface dataModel) {
        this.mDataModel = dataModel;
        this.mModule = module;
        // Tokens are loaded from the singleton provider when the listener is created, which
        // happens once per model read, so onResult sees the values available at that moment.
        TokensProvider tokensProvider = TokensProvider.getInstance();
        tokensProvider.initializeTokens(module.getContext());
        this.cerebroToken = tokensProvider.getCerebroToken();
        this.userId = tokensProvider.getUserId();
    }

    private boolean isNullOrEmpty(String str) {
        return (str == null || str.isEmpty());
    }

    @Override
    public void onResult(HealthDataResolver.ReadResult healthData) {
        try {
            // Without both a token and a user id nothing is posted and the anchor stays put. The
            // finally block still disconnects.
            if (isNullOrEmpty(cerebroToken) || isNullOrEmpty(userId))
                return;
            Cursor dataCursor = healthData.getResultCursor();
            HealthDataFactory factory = new HealthDataFactory(dataCursor, mDataModel.getModelName());
            final CerebroBody body = new CerebroBody();
            body.items = mDataModel.generateSerializedItems(factory);
            // A null or empty item array ends the pass here, for example when the factory received
            // an empty cursor.
            if (body.items == null || body.items.length == 0)
                return;
            final String json = HealthData.serializer.toJson(body);
            Log.i("SAM_HEALTH_JSON", json);

            // The model's slug selects its own endpoint under a fixed ingest base URL.
            final String urlStr = String.format("https://api.health-sync.example/v1/ingest/%s/", mDataModel.getSlug());
            // getTime() turns the factory's last date into epoch milliseconds now, so the
            // background task carries only a plain number.
            new PostData(mDataModel, urlStr, json, cerebroToken, factory.getLastDate().getTime(),
                    mModule).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Log.e("SHErr", ex.toString());
        } finally {
            // Runs on every path, including the early returns above, so each read result ends with
            // a disconnect even while a PostData task is still running.
            mModule.disconnect();
        }
    }

    /**
     * GuardedAsyncTask runs doInBackgroundGuarded off the main thread, on the thread pool executor
     * chosen in onResult.
     */
    private static class PostData extends GuardedAsyncTask<Void, Void> {
        private HealthModelInterface mDataModel;
        private SamsungHealth mModule;
        private String mUrl;
        private String mJson;
        private String mCerebroToken;
        private long mLastDate;

        PostData(HealthModelInterface dataModel, String url, String json,
                 String token, long lastDate, SamsungHealth module) {
            super(module.getContext());
            this.mDataModel = dataModel;
            this.mUrl = url;
            this.mJson = json;
            this.mCerebroToken = token;
            this.mModule = module;
            this.mLastDate = lastDate;
        }

        @Override
        protected void doInBackgroundGuarded(Void... voids) {
            // Anchor.setAnchor ignores a date that is not newer than the stored one, so a repeated
            // or older upload never moves the anchor backwards.
            boolean success = postData();
            if (success) {
                Anchor anchor = new Anchor(mModule.getContext());
                anchor.setAnchor(mDataModel.getModelName(), mLastDate);
            }
        }

        private boolean postData() {
            final OkHttpClient client = new OkHttpClient();
            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            final RequestBody reqBody = RequestBody.create(JSON, mJson);
            final Request req = new Request.Builder()
                    .url(mUrl)
                    .addHeader("X-Totem-Token-Id", mCerebroToken)
                    .post(reqBody)
                    .build();
            try {
                final Response response = client.newCall(req).execute();
                Log.i("Response_Health", response.body().string());
                // Only status 200 counts as success. Any other code, even another 2xx, leaves the
                // anchor unchanged.
                return (response.code() == 200);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                Log.e("ReqErr", ex.toString());
            }
            return false;
        }
    }

    /**
     * Wrapper JSON class.
     */
    private class CerebroBody {
        /**
         * CerebroBody is a non-static inner class, so user_id is copied from the enclosing
         * listener's userId when the body is created. Its public fields, with service fixed to
         * "samsung", are what toJson turns into the request payload.
         */
        public Object []items;
        public String user_id = userId;
        public String service = "samsung";

        @Override
        public String toString() {
            return "CerebroBody{" +
                    "items=" + Arrays.toString(items) +
                    ", user_id='" + user_id + '\'' +
                    ", service='" + service + '\'' +
                    '}';
        }
    }
}
