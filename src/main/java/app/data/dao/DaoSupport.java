package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** What the hand-written DAOs share, as Room generates it inline: nullable binds and writes in a transaction. */
final class DaoSupport {
    private DaoSupport() {
    }

    static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** true binds 1, false 0, null NULL. */
    static void bindFlag(final SupportSQLiteStatement statement, final int index, final Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1 : 0);
        }
    }

    static Boolean readFlag(final Cursor cursor, final int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    /** Runs a write in a transaction, as Room does for inserts, updates and write queries. */
    static <T> Object write(final RoomDatabase database, final Callable<T> work, final Continuation<? super T> $completion) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                final T _result = work.call();
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        }, $completion);
    }
}
