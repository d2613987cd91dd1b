/*
 * Room implementation of GyroDB. It creates, drops and checks the GyroLocation and GyroVisit
 * tables, and it lazily creates one DAO of each kind bound to this database. Open, create and
 * migration events pass through a RoomOpenHelper delegate, which also hands the opened SQLite
 * database and listeners to the base class. The schema version, the table SQL and the identity
 * hash all describe one schema, so a change to one needs matching changes to the others.
 */
package com.dravaren.gyroscope.modules.location;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravaren.gyroscope.modules.location.models.LocationDao;
import com.dravaren.gyroscope.modules.location.models.LocationDao_Impl;
import com.dravaren.gyroscope.modules.location.models.VisitDao;
import com.dravaren.gyroscope.modules.location.models.VisitDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GyroDB_Impl extends GyroDB {
  // volatile makes the double-checked creation in visit() safe: a thread that sees a non-null
  // value also sees a fully built DAO.
  private volatile VisitDao _visitDao;

  private volatile LocationDao _locationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 here must equal the version in GyroDB's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // timestamp is the primary key, so two locations with the same millisecond timestamp
        // conflict in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GyroLocation` (`timestamp` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`timestamp`))");
        // startTime is the key of GyroVisit, so each visit start time can appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GyroVisit` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`startTime`))");
        // Room stores the schema identity hash in this table and compares it with the expected
        // hash when the database opens, to detect schema changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"77211cbe9de4115fcde54d5c39f1fb4c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive migration; afterwards createAllTables rebuilds the empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `GyroLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `GyroVisit`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the create event to any callbacks registered on the builder, in the order they
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts table invalidation tracking before user callbacks
        // run, so callbacks can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected GyroLocation shape: three non-null columns with timestamp as primary
        // key position 1, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsGyroLocation = new HashMap<String, TableInfo.Column>(3);
        _columnsGyroLocation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1));
        _columnsGyroLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsGyroLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGyroLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGyroLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGyroLocation = new TableInfo("GyroLocation", _columnsGyroLocation, _foreignKeysGyroLocation, _indicesGyroLocation);
        final TableInfo _existingGyroLocation = TableInfo.read(_db, "GyroLocation");
        // Any difference in column name, type, nullability or key position between the live table
        // and the expected shape fails the open with both shapes in the message.
        if (! _infoGyroLocation.equals(_existingGyroLocation)) {
          throw new IllegalStateException("Migration didn't properly handle GyroLocation(com.dravaren.gyroscope.modules.location.models.GyroLocation).\n"
                  + " Expected:\n" + _infoGyroLocation + "\n"
                  + " Found:\n" + _existingGyroLocation);
        }
        // Same check for GyroVisit, with startTime as its single primary key column.
        final HashMap<String, TableInfo.Column> _columnsGyroVisit = new HashMap<String, TableInfo.Column>(4);
        _columnsGyroVisit.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 1));
        _columnsGyroVisit.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsGyroVisit.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsGyroVisit.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGyroVisit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGyroVisit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGyroVisit = new TableInfo("GyroVisit", _columnsGyroVisit, _foreignKeysGyroVisit, _indicesGyroVisit);
        final TableInfo _existingGyroVisit = TableInfo.read(_db, "GyroVisit");
        if (! _infoGyroVisit.equals(_existingGyroVisit)) {
          throw new IllegalStateException("Migration didn't properly handle GyroVisit(com.dravaren.gyroscope.modules.location.models.GyroVisit).\n"
                  + " Expected:\n" + _infoGyroVisit + "\n"
                  + " Found:\n" + _existingGyroVisit);
        }
      }
    }, "77211cbe9de4115fcde54d5c39f1fb4c", "642d765d6db8ce08c7a009b6d62e14ac");
    // The database file name and the open callback come from the builder configuration, so the
    // file is the one named in GyroDB.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks changes to both tables, so observers of either table are notified after writes.
    return new InvalidationTracker(this, "GyroLocation","GyroVisit");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows is blocking disk work, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, if one fails,
      // neither change is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GyroLocation`");
      _db.execSQL("DELETE FROM `GyroVisit`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public VisitDao visit() {
    // Fast path without locking once the DAO exists; the synchronized block handles the first
    // creation only.
    if (_visitDao != null) {
      return _visitDao;
    } else {
      synchronized(this) {
        if(_visitDao == null) {
          _visitDao = new VisitDao_Impl(this);
        }
        return _visitDao;
      }
    }
  }

  @Override
  public LocationDao location() {
    // Same lazy, double-checked creation as visit(), for the location DAO.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
