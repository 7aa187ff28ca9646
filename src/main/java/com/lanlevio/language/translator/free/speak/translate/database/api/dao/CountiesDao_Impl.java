/*
 * Room data access for the countries table: it inserts a list of countries, deletes every row, and
 * observes all rows as a Flow. Each write goes through CoroutinesRoom.execute inside a
 * transaction, so the call suspends until the work is finished. The read builds a Flow that reruns
 * its query whenever the countries table is reported as changed. The insertion adapter and the
 * shared delete statement are built once in the constructor and reused by every call.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountiesDao_Impl implements CountiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryDB> __insertionAdapterOfCountryDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCountries;

  public CountiesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Compiles the insert once and reuses it for each entity; INSERT OR REPLACE makes a row that
    // conflicts on a unique key overwrite the old row instead of failing.
    this.__insertionAdapterOfCountryDB = new EntityInsertionAdapter<CountryDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL rather than 0 for the id, so an entity whose id is still 0 is
        // not written under id 0; any other id is stored as given, e.g. 7 stays 7.
        return "INSERT OR REPLACE INTO `countries` (`id`,`countryName`,`stationCount`,`code`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CountryDB entity) {
        statement.bindLong(1, entity.getId());
        // Null is bound explicitly with bindNull so the column gets SQL NULL; code below is
        // handled the same way.
        if (entity.getCountryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCountryName());
        }
        statement.bindLong(3, entity.getStationCount());
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
      }
    };
    // A single compiled DELETE, handed out by acquire and taken back by release in
    // deleteAllCountries.
    this.__preparedStmtOfDeleteAllCountries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM countries";
        return _query;
      }
    };
  }

  @Override
  public Object insertCountries(final List<CountryDB> countries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is written in one transaction, so if one insert throws, endTransaction
        // runs without setTransactionSuccessful and every country in the batch is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCountryDB.insert(countries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCountries(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally hands the shared statement back even when the delete or the
        // transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCountries.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCountries.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CountryDB>> getAllCountries() {
    final String _sql = "SELECT * FROM countries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction; the table name lets Room rerun call() and
    // emit a fresh list each time countries changes, e.g. after insertCountries or
    // deleteAllCountries.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"countries"}, new Callable<List<CountryDB>>() {
      @Override
      @NonNull
      public List<CountryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop; a missing column throws instead
          // of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stationCount");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          // Capacity comes from the row count; an empty table gives an empty list, never null.
          final List<CountryDB> _result = new ArrayList<CountryDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CountryDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final int _tmpStationCount;
            _tmpStationCount = _cursor.getInt(_cursorIndexOfStationCount);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item = new CountryDB(_tmpId,_tmpCountryName,_tmpStationCount,_tmpCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound query serves every rerun of the Flow, so it is released only when this
      // callable is finalized, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This class needs no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
