/*
 * Room database holding GyroLocation and GyroVisit tables, opened as one shared instance per
 * process. Callers reach the tables through the visit and location DAOs.
 */
package com.dravaren.gyroscope.modules.location;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravaren.gyroscope.modules.location.models.GyroLocation;
import com.dravaren.gyroscope.modules.location.models.GyroVisit;
import com.dravaren.gyroscope.modules.location.models.LocationDao;
import com.dravaren.gyroscope.modules.location.models.VisitDao;

@Database(entities = {GyroLocation.class, GyroVisit.class}, version = 3)
public abstract class GyroDB extends RoomDatabase {
    // Shared database instance, created lazily and guarded by sLock.
    private static GyroDB sInstance;

    public abstract VisitDao visit();
    public abstract LocationDao location();

    private static final Object sLock = new Object();

    // Locking on sLock keeps two threads from building two databases at the same time.
    public static GyroDB getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                // Uses the application context, so the instance does not keep an Activity alive.
                // When the schema version changes and no migration is given, destructive fallback
                // drops the tables and loses the stored data.
                sInstance = Room.databaseBuilder(context.getApplicationContext(),
                        GyroDB.class, "GyroDB")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return sInstance;
        }
    }
}
