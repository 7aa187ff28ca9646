/*
 * Stores and reads a table of records, each holding an int id and a boolean flag, through Room. It
 * offers a suspending upsert, a suspending one-time read, and a Flow that reads again whenever the
 * table changes. The constructor builds an insertion adapter over the shared RoomDatabase, and
 * updatePrem uses that adapter inside a transaction. Both reads run the same SELECT, map only the
 * first row, and yield null when the table is empty. The flag is stored as 0 or 1 and read back as
 * true for any nonzero value.
 */
package com.lanlevio.language.translator.free.speak.translate.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PremDao_Impl implements PremDao {
    // The adapter and every query go through this one database, so they all see the same tables
    // and transactions.
    private final RoomDatabase __db;

    // Built once in the constructor because it needs __db, then reused by each updatePrem call.
    private final EntityInsertionAdapter<Prem> __insertionAdapterOfPrem;

    public PremDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPrem = new EntityInsertionAdapter<Prem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE turns the write into an upsert: saving id 1 twice leaves a single row
                // holding the later flag value.
                return "INSERT OR REPLACE INTO `prem` (`id`,`prIdNeeded`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final Prem value) {
                // Bind indexes are 1-based and must follow the column order in createQuery: 1 is
                // id and 2 is prIdNeeded.
                statement.bindLong(1, value.getId());
                final int _tmp;
                // SQLite has no boolean type, so true is written as 1 and false as 0, and the
                // reads reverse this.
                _tmp = value.getPrIdNeeded() ? 1 : 0;
                statement.bindLong(2, _tmp);
            }
        };
    }

    @Override
    public Object updatePrem(final Prem prem, final Continuation<? super Unit> continuation) {
        // The true argument asks CoroutinesRoom to run the callable as a transaction. The Unit
        // result or any exception resumes the given continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if insert returns normally. If insert
                // throws, endTransaction in the finally block rolls the write back and the
                // exception propagates.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPrem.insert(prem);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPrem(final Continuation<? super Prem> continuation) {
        final String _sql = "SELECT * FROM prem";
        // Zero bind arguments are acquired because the SQL has no placeholders. This pooled
        // statement is released in the finally block after the single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<Prem>() {
            @Override
            @Nullable
            public Prem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on the order that
                    // SELECT * returns. A missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPrIdNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "prIdNeeded");
                    final Prem _result;
                    // Only the first row is mapped, and any later rows are ignored. With an empty
                    // table the result is null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpPrIdNeeded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPrIdNeeded);
                        // Any nonzero value counts as true, so 1 gives true and 0 gives false.
                        _tmpPrIdNeeded = _tmp != 0;
                        _result = new Prem(_tmpId,_tmpPrIdNeeded);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<Prem> getPremFlow() {
        final String _sql = "SELECT * FROM prem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs this callable again each time the prem table is invalidated, for example after
        // updatePrem, and emits the new first row or null.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"prem"}, new Callable<Prem>() {
            @Override
            @Nullable
            public Prem call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPrIdNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "prIdNeeded");
                    final Prem _result;
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpPrIdNeeded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPrIdNeeded);
                        _tmpPrIdNeeded = _tmp != 0;
                        _result = new Prem(_tmpId,_tmpPrIdNeeded);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the same statement is reused each
                    // time the callable reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when this callable object is finalized, so it
                // lasts as long as the Flow's query.
                _statement.release();
            }
        });
    }
}
