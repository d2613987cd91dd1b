/*
 * Reads and writes GyroLocation rows through a RoomDatabase, with each DAO method running one SQL
 * statement. Writes run inside an explicit transaction that is marked successful only after the
 * statement completes, so an exception leaves nothing committed. Reads bind the time argument,
 * walk the cursor and copy each row's timestamp, longitude and latitude into a new GyroLocation.
 * The insert adapter and delete statement are built once in the constructor and reused by every
 * call, while each read acquires and releases its own query object.
 */
package com.dravaren.gyroscope.modules.location.models;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGyroLocation;

  /**
   * Built once and reused: each call borrows the compiled statement with acquire and must hand it
   * back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveBefore;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGyroLocation = new EntityInsertionAdapter<GyroLocation>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a key or uniqueness constraint is skipped without
        // error, and the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `GyroLocation`(`timestamp`,`longitude`,`latitude`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GyroLocation value) {
        // Bind positions 1 to 3 must follow the column order written in the INSERT text above.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindDouble(2, value.getLongitude());
        stmt.bindDouble(3, value.getLatitude());
      }
    };
    this.__preparedStmtOfRemoveBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GyroLocation WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLocation(GyroLocation location) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGyroLocation.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeBefore(long time) {
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBefore.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, time);
      // The comparison is strict: with rows at 100, 200 and 300, removeBefore(200) deletes only
      // the row at 100.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveBefore.release(_stmt);
    }
  }

  @Override
  public List<GyroLocation> getLocationsAfter(long time) {
    // Strict greater-than leaves out a row stamped exactly at time, and ascending order returns
    // the oldest rows first.
    final String _sql = "SELECT * FROM GyroLocation WHERE timestamp > ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      // Capacity comes from the row count to avoid resizing; with no matching rows the method
      // returns an empty list, not null.
      final List<GyroLocation> _result = new ArrayList<GyroLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GyroLocation _item;
        _item = new GyroLocation();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even if reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GyroLocation> getLocationsAfterWithLimit(long time) {
    // Same filter and order as getLocationsAfter but capped: with 250 matching rows only the 100
    // oldest are returned.
    final String _sql = "SELECT * FROM GyroLocation WHERE timestamp > ? ORDER BY timestamp ASC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final List<GyroLocation> _result = new ArrayList<GyroLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GyroLocation _item;
        _item = new GyroLocation();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountToRemove(long time) {
    // Uses the same strict less-than as removeBefore, so the count matches what removeBefore(time)
    // would delete if nothing changes between the two calls.
    final String _sql = "SELECT COUNT(*) FROM GyroLocation WHERE timestamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns one row, so the else branch only guards a cursor with no rows, giving 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
