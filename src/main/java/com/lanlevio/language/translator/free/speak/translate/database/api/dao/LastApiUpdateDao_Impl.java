/*
 * Room data access for the last_api_update table, which keeps update markers for each request
 * type. insertLastUpdate suspends and writes one row in a transaction, while getLastUpdate is a
 * blocking read that returns the row for one request type or null. Both convert the RequestType to
 * and from an integer through the single RequestTypeConverter field, so the value the insert
 * writes is the same key the query filters on.
 */
package com.lanlevio.language.translator.free.speak.translate.database.api.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType;
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.LastApiUpdate;
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RequestTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class LastApiUpdateDao_Impl implements LastApiUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastApiUpdate> __insertionAdapterOfLastApiUpdate;

  /**
   * Created here instead of being supplied from outside; it turns a RequestType into the integer
   * stored in request_type and back again.
   */
  private final RequestTypeConverter __requestTypeConverter = new RequestTypeConverter();

  public LastApiUpdateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastApiUpdate = new EntityInsertionAdapter<LastApiUpdate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // request_type has no nullif, so the converted integer, even 0, is stored as given; INSERT
        // OR REPLACE overwrites any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `last_api_update` (`request_type`,`lastUpdateByCountry`,`lastUpdateByCountryAlarm`,`lastUpdateDay`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastApiUpdate entity) {
        statement.bindLong(1, __requestTypeConverter.fromRequestType(entity.getRequestType()));
        if (entity.getLastUpdateByCountry() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastUpdateByCountry());
        }
        if (entity.getLastUpdateByCountryAlarm() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastUpdateByCountryAlarm());
        }
        // lastUpdateDay is a primitive int, so it is bound directly with no null check.
        statement.bindLong(4, entity.getLastUpdateDay());
      }
    };
  }

  @Override
  public Object insertLastUpdate(final LastApiUpdate lastUpdate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Even a single-row insert runs in a transaction, so a failure rolls back through
        // endTransaction without setTransactionSuccessful.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastApiUpdate.insert(lastUpdate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LastApiUpdate getLastUpdate(final RequestType requestType) {
    final String _sql = "SELECT * FROM last_api_update WHERE request_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, __requestTypeConverter.fromRequestType(requestType));
    // Throws if called while a suspending transaction is active, because this read blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
      final int _cursorIndexOfLastUpdateByCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateByCountry");
      final int _cursorIndexOfLastUpdateByCountryAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateByCountryAlarm");
      final int _cursorIndexOfLastUpdateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDay");
      final LastApiUpdate _result;
      // Only the first matching row is read; with no match the method returns null, and callers
      // must handle that.
      if (_cursor.moveToFirst()) {
        final RequestType _tmpRequestType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequestType);
        _tmpRequestType = __requestTypeConverter.toRequestType(_tmp);
        final String _tmpLastUpdateByCountry;
        if (_cursor.isNull(_cursorIndexOfLastUpdateByCountry)) {
          _tmpLastUpdateByCountry = null;
        } else {
          _tmpLastUpdateByCountry = _cursor.getString(_cursorIndexOfLastUpdateByCountry);
        }
        final String _tmpLastUpdateByCountryAlarm;
        if (_cursor.isNull(_cursorIndexOfLastUpdateByCountryAlarm)) {
          _tmpLastUpdateByCountryAlarm = null;
        } else {
          _tmpLastUpdateByCountryAlarm = _cursor.getString(_cursorIndexOfLastUpdateByCountryAlarm);
        }
        final int _tmpLastUpdateDay;
        _tmpLastUpdateDay = _cursor.getInt(_cursorIndexOfLastUpdateDay);
        _result = new LastApiUpdate(_tmpRequestType,_tmpLastUpdateByCountry,_tmpLastUpdateByCountryAlarm,_tmpLastUpdateDay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed here, because this method runs its query
      // only once, unlike a Flow that reruns it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * RequestTypeConverter is created as a field above, so nothing has to be supplied and the list
   * is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
