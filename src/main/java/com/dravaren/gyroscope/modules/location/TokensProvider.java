/*
 * A process-wide holder for the user id and token that React Native's storage keeps in its SQLite
 * table catalystLocalStorage. initializeTokens queries the two keys and copies their values into
 * fields, and the getters return whatever the latest load stored. Every method that touches the
 * fields is synchronized on the single instance.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.facebook.react.modules.storage.ReactDatabaseSupplier;

public class TokensProvider {
    private static final TokensProvider ourInstance = new TokensProvider();

    public static TokensProvider getInstance() {
        return ourInstance;
    }
    private String cerebro_token;
    private String user_id;

    private TokensProvider() {
    }

    public synchronized String getUserId() {
        return this.user_id;
    }
    public synchronized String getCerebroToken() { return this.cerebro_token; }

    synchronized public void initializeTokens(Context context) {
        try {
            SQLiteDatabase mReactDatabase = ReactDatabaseSupplier.getInstance(context).get();
            String[] columns = {"value", "key"};
            // Get cursor for db
            Cursor cursor = mReactDatabase.query("catalystLocalStorage", columns,
                    "key=? or key=?", new String[]{"cerebro_token", "user_id"}, null, null, "key ASC");
            if (cursor == null) return;
            try {
                // Extract columns
                while (cursor.moveToNext()) {
                    if ("cerebro_token".equals(cursor.getString(1))) {
                        cerebro_token = cursor.getString(0);
                    } else {
                        user_id = cursor.getString(0);
                    }
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("SQLITE", "Problem opening React Native db with message: " + e.getMessage());
        }
    }
}
