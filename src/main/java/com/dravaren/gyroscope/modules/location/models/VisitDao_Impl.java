/*
 * Reads and writes GyroVisit rows through a RoomDatabase, using one insert adapter and one delete
 * adapter that are built in the constructor and reused. Insert and bulk delete each run inside one
 * explicit transaction that commits only if every statement succeeds. Listing reads all rows
 * sorted by start time and copies each into a new GyroVisit.
 */
package com.dravaren.gyroscope.modules.location.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class VisitDao_Impl implements VisitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGyroVisit;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGyroVisit;

  public VisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGyroVisit = new EntityInsertionAdapter<GyroVisit>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a key or uniqueness constraint and
        // writes the new one in its place, unlike the location insert, which keeps the old row.
        return "INSERT OR REPLACE INTO `GyroVisit`(`startTime`,`endTime`,`longitude`,`latitude`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GyroVisit value) {
        stmt.bindLong(1, value.getStartTime());
        stmt.bindLong(2, value.getEndTime());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getLatitude());
      }
    };
    this.__deletionAdapterOfGyroVisit = new EntityDeletionOrUpdateAdapter<GyroVisit>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on startTime alone, so other fields of the passed visit play no part; a
        // startTime that matches no row deletes nothing.
        return "DELETE FROM `GyroVisit` WHERE `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GyroVisit value) {
        stmt.bindLong(1, value.getStartTime());
      }
    };
  }

  @Override
  public void insertVisit(GyroVisit visit) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGyroVisit.insert(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVisits(List<GyroVisit> visits) {
    __db.beginTransaction();
    try {
      // Every visit in the list is deleted inside the same transaction, so an exception part-way
      // leaves all of them in place.
      __deletionAdapterOfGyroVisit.handleMultiple(visits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GyroVisit> getAllVisits() {
    // The query takes no arguments, hence the count of 0 passed to acquire; rows come back
    // earliest start first.
    final String _sql = "SELECT * FROM GyroVisit ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      // With no stored visits the loop never runs and an empty list is returned.
      final List<GyroVisit> _result = new ArrayList<GyroVisit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GyroVisit _item;
        _item = new GyroVisit();
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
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
}
