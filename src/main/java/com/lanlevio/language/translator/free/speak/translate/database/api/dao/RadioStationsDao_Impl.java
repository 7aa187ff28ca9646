/*
 * Room data access for the radio_station table, whose rows are partitioned by a RequestType stored
 * as an integer in request_type. Stations are inserted as a list in one transaction, deleted for
 * one request type, and observed for one request type as a Flow that reruns its query whenever
 * radio_station changes. Each row is mapped to and from RadioStation through two converter fields:
 * one for the request type, and one that turns the genre list into a single string column. The
 * insert adapter and the delete statement are built once in the constructor and reused for every
 * call.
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

import com.lanlevio.language.translator.free.speak.translate.database.api.RequestType;
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.GenresConverter;
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation;
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RequestTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioStationsDao_Impl implements RadioStationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RadioStation> __insertionAdapterOfRadioStation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRadioStations;

  // Used by the insert, the delete and the query alike, so the integer written for a request type
  // is the same one later filtered on.
  private final RequestTypeConverter __requestTypeConverter = new RequestTypeConverter();

  // Packs the genres list into one string for the genres column and unpacks that string when rows
  // are read.
  private final GenresConverter __genresConverter = new GenresConverter();

  public RadioStationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioStation = new EntityInsertionAdapter<RadioStation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // bind() fills the twelve placeholders in this order. nullif(?, 0) stores NULL rather than
        // 0 for the id, so a station whose id is 0 is not written under id 0. INSERT OR REPLACE
        // makes a station with a conflicting key overwrite the existing row.
        return "INSERT OR REPLACE INTO `radio_station` (`id`,`request_type`,`radioId`,`radioName`,`radioImage`,`radioUrl`,`radioCategory`,`isFavorite`,`audioDuration`,`dataSave`,`genres`,`viewType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RadioStation entity) {
        statement.bindLong(1, entity.getId());
        // Bound as the integer the converter returns, which matches what the delete and the query
        // bind.
        statement.bindLong(2, __requestTypeConverter.fromRequestType(entity.getRequestType()));
        if (entity.getRadioId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRadioId());
        }
        if (entity.getRadioName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRadioName());
        }
        if (entity.getRadioImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRadioImage());
        }
        if (entity.getRadioUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRadioUrl());
        }
        if (entity.getRadioCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRadioCategory());
        }
        // SQLite has no boolean column type, so isFavorite is stored as 1 for true and 0 for
        // false.
        final int _tmp;
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getAudioDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAudioDuration());
        }
        if (entity.getDataSave() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDataSave());
        }
        final String _tmp_1;
        // The genres are converted first, and only the converted string is checked for null, so
        // the converter decides whether a list ends up as NULL.
        _tmp_1 = __genresConverter.listToGenres(entity.getGenres());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        statement.bindLong(12, entity.getViewType());
      }
    };
    // Compiled once with one placeholder for request_type and handed out through acquire and
    // release.
    this.__preparedStmtOfDeleteAllRadioStations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM radio_station WHERE request_type = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertRadioStations(final ArrayList<RadioStation> radioStations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Every station in the list is written in one transaction: if any insert throws,
        // endTransaction runs without setTransactionSuccessful and the whole batch is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRadioStation.insert(radioStations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllRadioStations(final RequestType requestType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Only rows of the given request type are removed, so rows of every other type stay in
        // place; the outer finally hands the statement back even if the delete or the transaction
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRadioStations.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, __requestTypeConverter.fromRequestType(requestType));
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
          __preparedStmtOfDeleteAllRadioStations.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RadioStation>> getAllRadioStations(final RequestType requestType) {
    final String _sql = "SELECT * FROM radio_station WHERE request_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The request type is bound once, when the Flow is built, so every rerun keeps filtering on
    // that same type; watching another type needs a new call.
    _statement.bindLong(_argIndex, __requestTypeConverter.fromRequestType(requestType));
    // Invalidation works on the whole table, so changes to rows of other request types also
    // trigger a rerun, even when this type's rows did not change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"radio_station"}, new Callable<List<RadioStation>>() {
      @Override
      @NonNull
      public List<RadioStation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All twelve column positions are resolved once before the loop; a renamed or missing
          // column throws rather than reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "request_type");
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
          final int _cursorIndexOfRadioName = CursorUtil.getColumnIndexOrThrow(_cursor, "radioName");
          final int _cursorIndexOfRadioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "radioImage");
          final int _cursorIndexOfRadioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "radioUrl");
          final int _cursorIndexOfRadioCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "radioCategory");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfDataSave = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSave");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          // Capacity comes from the row count; no matching rows gives an empty list, not null.
          final List<RadioStation> _result = new ArrayList<RadioStation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RadioStation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final RequestType _tmpRequestType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequestType);
            _tmpRequestType = __requestTypeConverter.toRequestType(_tmp);
            final String _tmpRadioId;
            if (_cursor.isNull(_cursorIndexOfRadioId)) {
              _tmpRadioId = null;
            } else {
              _tmpRadioId = _cursor.getString(_cursorIndexOfRadioId);
            }
            final String _tmpRadioName;
            if (_cursor.isNull(_cursorIndexOfRadioName)) {
              _tmpRadioName = null;
            } else {
              _tmpRadioName = _cursor.getString(_cursorIndexOfRadioName);
            }
            final String _tmpRadioImage;
            if (_cursor.isNull(_cursorIndexOfRadioImage)) {
              _tmpRadioImage = null;
            } else {
              _tmpRadioImage = _cursor.getString(_cursorIndexOfRadioImage);
            }
            final String _tmpRadioUrl;
            if (_cursor.isNull(_cursorIndexOfRadioUrl)) {
              _tmpRadioUrl = null;
            } else {
              _tmpRadioUrl = _cursor.getString(_cursorIndexOfRadioUrl);
            }
            final String _tmpRadioCategory;
            if (_cursor.isNull(_cursorIndexOfRadioCategory)) {
              _tmpRadioCategory = null;
            } else {
              _tmpRadioCategory = _cursor.getString(_cursorIndexOfRadioCategory);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // 0 reads back as false and any other value as true, e.g. 1 or 2 both give true.
            _tmpIsFavorite = _tmp_1 != 0;
            final String _tmpAudioDuration;
            if (_cursor.isNull(_cursorIndexOfAudioDuration)) {
              _tmpAudioDuration = null;
            } else {
              _tmpAudioDuration = _cursor.getString(_cursorIndexOfAudioDuration);
            }
            final String _tmpDataSave;
            if (_cursor.isNull(_cursorIndexOfDataSave)) {
              _tmpDataSave = null;
            } else {
              _tmpDataSave = _cursor.getString(_cursorIndexOfDataSave);
            }
            final List<String> _tmpGenres;
            final String _tmp_2;
            // A NULL genres column is passed to the converter as null, and whatever the converter
            // returns is used as the list.
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGenres);
            }
            _tmpGenres = __genresConverter.genresToList(_tmp_2);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            _item = new RadioStation(_tmpId,_tmpRequestType,_tmpRadioId,_tmpRadioName,_tmpRadioImage,_tmpRadioUrl,_tmpRadioCategory,_tmpIsFavorite,_tmpAudioDuration,_tmpDataSave,_tmpGenres,_tmpViewType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of the Flow reuses this bound query, so it goes back to the pool only when
      // this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both converters are created as fields, so nothing has to be supplied and the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
