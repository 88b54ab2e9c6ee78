/*
 * Implements SeriesDao directly on Room's runtime. Each suspend method takes a Continuation and
 * returns what CoroutinesRoom.execute or DaoSupport.write returns, while isFavoriteSeries returns
 * a Flow built by CoroutinesRoom.createFlow. Reads use pooled RoomSQLiteQuery statements bound
 * with the caller's ids; the two list reads share query and differ only in the favorite value they
 * match. Writes use either the insertion adapter built in the constructor or a statement compiled
 * for the call. Every SQL string repeats its SeriesDao annotation, so a change to one has to be
 * made in both.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvavia.tvmanager.data.series.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Reads and writes the favourite ("-8") and watched ("-7") Series rows. */
public final class SeriesDaoImpl implements SeriesDao {
    private final RoomDatabase database;

    /**
     * Built once per DAO and reused for every insert; its INSERT OR REPLACE means an id that is
     * already present replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<Series> insertAdapter;

    public SeriesDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Series>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Series` (`id`,`key`,`profileId`,`categoryId`,`name`,`cover`,`favorite`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Series entity) {
                // Parameters follow the column order in createQuery. id, profileId, categoryId and
                // favorite are bound directly with bindString, while key, name and cover go
                // through DaoSupport.bindText.
                statement.bindString(1, entity.id);
                DaoSupport.bindText(statement, 2, entity.key);
                statement.bindString(3, entity.profileId);
                statement.bindString(4, entity.categoryId);
                DaoSupport.bindText(statement, 5, entity.name);
                DaoSupport.bindText(statement, 6, entity.cover);
                statement.bindString(7, entity.favorite);
            }
        };
    }

    @Override
    public Object getFavorites(final String profileId, final Continuation<? super List<Series>> $completion) {
        return query("SELECT * FROM Series WHERE profileId = ? AND favorite = '-8'", profileId, $completion);
    }

    @Override
    public Object getHistory(final String profileId, final Continuation<? super List<Series>> $completion) {
        return query("SELECT * FROM Series WHERE profileId = ? AND favorite = '-7'", profileId, $completion);
    }

    private Object query(final String _sql, final String profileId, final Continuation<? super List<Series>> $completion) {
        // Acquired from Room's pool with one argument slot and released in the callable's finally,
        // so each statement serves exactly one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, profileId);
        // false opens no transaction; the cancellation signal lets a cancelled coroutine interrupt
        // the query while the callable runs off the caller's thread.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<Series>>() {
            @Override
            public List<Series> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once per run, not per row, and the lookup
                    // throws if a column is missing rather than reading a wrong index.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _profileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    final int _categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _favorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final List<Series> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new Series(_cursor.getString(_id), _cursor.getString(_key),
                                _cursor.getString(_profileId), _cursor.getString(_categoryId), _cursor.getString(_name),
                                _cursor.getString(_cover), _cursor.getString(_favorite)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released only after the cursor is closed; the statement must not be used
                    // after this.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Series series, final Continuation<? super Long> $completion) {
        // With REPLACE, a row whose id already exists is deleted and inserted again, and the
        // returned value is the new row's id.
        return DaoSupport.write(database, () -> insertAdapter.insertAndReturnId(series), $completion);
    }

    @Override
    public Object deleteFavorite(final String seriesId, final Continuation<? super Unit> $completion) {
        return DaoSupport.write(database, () -> {
            // Compiled on each call, and the count of deleted rows is ignored, so deleting a
            // favourite that does not exist simply does nothing.
            final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM Series WHERE id = ? AND favorite = '-8'");
            _stmt.bindString(1, seriesId);
            _stmt.executeUpdateDelete();
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Flow<Boolean> isFavoriteSeries(final String profileId, final String seriesId) {
        // Unlike the list reads, this statement is not released after a run. createFlow calls the
        // callable again every time the Series table changes, so the statement is released in the
        // callable's finalize instead.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT * FROM Series WHERE profileId = ? AND id = ? AND favorite = '-8')", 2);
        _statement.bindString(1, profileId);
        _statement.bindString(2, seriesId);
        return CoroutinesRoom.createFlow(database, false, new String[] {"Series"}, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // EXISTS always yields one row holding 0 or 1, and a failed moveToFirst gives
                    // false. A matching favourite yields 1, which returns true.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
