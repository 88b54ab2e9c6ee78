/*
 * Implements the category and series-history DAO without the annotation processor. Category rows
 * are written through two adapters that share one bind helper for columns 1 to 6. The update
 * adapter adds the row's key at 7 to 9, and history rows have an insert adapter of their own.
 * Writes run in a transaction through DaoSupport.write, and count reads once through
 * CoroutinesRoom.execute. observe and getSeriesHistory return Flows that rerun their query
 * whenever Room reports a change to their one table. Category types are stored by enum name and
 * read back with valueOf.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvavia.tvmanager.data.CategoryType;
import com.jalvavia.tvmanager.data.series.SeriesHistory;

import entity.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Reads and writes Category and SeriesHistory rows; types are stored by name, flags as 1 or 0. */
public final class HistoryDaoImpl implements HistoryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Category> categoryInsertAdapter;

    private final EntityDeletionOrUpdateAdapter<Category> categoryUpdateAdapter;

    private final EntityInsertionAdapter<SeriesHistory> historyInsertAdapter;

    public HistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        // REPLACE deletes any row with the same profileId, type and id first, so insertAll can
        // refresh a profile's categories in place.
        this.categoryInsertAdapter = new EntityInsertionAdapter<Category>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`type`,`hidden`,`locked`,`profileId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Category entity) {
                bindCategory(statement, entity);
            }
        };
        // With UPDATE OR ABORT, a change that collides with another row's key throws, and the
        // transaction in DaoSupport.write then rolls back.
        this.categoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Category` SET `id` = ?,`name` = ?,`type` = ?,`hidden` = ?,`locked` = ?,`profileId` = ? WHERE `profileId` = ? AND `type` = ? AND `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Category entity) {
                bindCategory(statement, entity);
                // The WHERE key comes from the same entity as the new values. So update finds only
                // the row whose key already equals them and cannot move a row to a new key; a
                // changed id matches nothing and returns 0.
                statement.bindString(7, entity.profileId);
                // A null type throws here, before the statement runs.
                statement.bindString(8, entity.type.name());
                statement.bindString(9, entity.id);
            }
        };
        this.historyInsertAdapter = new EntityInsertionAdapter<SeriesHistory>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SeriesHistory` (`profileId`,`seriesId`,`episodeId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SeriesHistory entity) {
                statement.bindString(1, entity.profileId);
                statement.bindString(2, entity.seriesId);
                // episodeId may be null, for a series with no episode recorded; the other two
                // columns form the key and are bound as strings.
                DaoSupport.bindText(statement, 3, entity.episodeId);
            }
        };
    }

    /** Binds the six columns of a Category row, in table order, at 1 to 6. */
    private static void bindCategory(final SupportSQLiteStatement statement, final Category entity) {
        statement.bindString(1, entity.id);
        DaoSupport.bindText(statement, 2, entity.name);
        // Stored by name() and read with valueOf, so a stored name must still match a constant
        // when read back.
        statement.bindString(3, entity.type.name());
        DaoSupport.bindFlag(statement, 4, entity.hidden);
        DaoSupport.bindFlag(statement, 5, entity.locked);
        statement.bindString(6, entity.profileId);
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Category", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // COUNT(*) yields one row; the 0 covers a cursor with none.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Category category, final Continuation<? super Long> $completion) {
        return DaoSupport.write(database, () -> categoryInsertAdapter.insertAndReturnId(category), $completion);
    }

    @Override
    public Object insertAll(final List<Category> categories, final Continuation<? super Unit> $completion) {
        return DaoSupport.write(database, () -> {
            categoryInsertAdapter.insert(categories);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object update(final Category category, final Continuation<? super Integer> $completion) {
        // handle returns how many rows matched the key. 0 means no category with that profileId,
        // type and id exists.
        return DaoSupport.write(database, () -> categoryUpdateAdapter.handle(category), $completion);
    }

    @Override
    public Object updateVisibility(final boolean hidden, final String profileId, final CategoryType categoryType,
            final List<String> list, final Continuation<? super Unit> $completion) {
        return DaoSupport.write(database, () -> {
            // The IN list length is known only at call time, so the SQL is built per call with one
            // placeholder per name. For example, three names give name IN (?,?,?) and bind at 4, 5
            // and 6.
            final StringBuilder _sql = StringUtil.newStringBuilder();
            _sql.append("UPDATE Category SET hidden = ? WHERE profileId = ? AND type = ? AND name IN (");
            // An empty list yields IN (), which SQLite accepts and which matches no row, so
            // nothing changes.
            StringUtil.appendPlaceholders(_sql, list.size());
            _sql.append(")");
            final SupportSQLiteStatement _stmt = database.compileStatement(_sql.toString());
            // Bound as 1 or 0, the same encoding bindFlag writes, so observe reads it back as true
            // or false.
            _stmt.bindLong(1, hidden ? 1 : 0);
            _stmt.bindString(2, profileId);
            // A null type binds NULL. Because type is NOT NULL, the update then matches no row.
            DaoSupport.bindText(_stmt, 3, categoryType == null ? null : categoryType.name());
            int _argIndex = 4;
            for (final String _item : list) {
                DaoSupport.bindText(_stmt, _argIndex++, _item);
            }
            _stmt.executeUpdateDelete();
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Flow<List<Category>> observe(final String profileId, final CategoryType type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE profileId = ? AND type = ?", 2);
        _statement.bindString(1, profileId);
        if (type == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, type.name());
        }
        // Runs once on first collection, then again each time the Category table is invalidated.
        return CoroutinesRoom.createFlow(database, false, new String[] {"Category"}, new Callable<List<Category>>() {
            @Override
            public List<Category> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _hidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _locked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                    final int _profileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    final List<Category> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new Category(_cursor.getString(_id), _cursor.getString(_name),
                                CategoryType.valueOf(_cursor.getString(_type)), DaoSupport.readFlag(_cursor, _hidden),
                                DaoSupport.readFlag(_cursor, _locked), _cursor.getString(_profileId)));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The query is shared by every rerun of the
                    // Flow and is released when the callable is finalized.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object insert(final SeriesHistory history, final Continuation<? super Long> $completion) {
        return DaoSupport.write(database, () -> historyInsertAdapter.insertAndReturnId(history), $completion);
    }

    @Override
    public Flow<SeriesHistory> getSeriesHistory(final String profileId, final String seriesId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesHistory WHERE profileId = ? AND seriesId = ?", 2);
        _statement.bindString(1, profileId);
        _statement.bindString(2, seriesId);
        return CoroutinesRoom.createFlow(database, false, new String[] {"SeriesHistory"}, new Callable<SeriesHistory>() {
            @Override
            public SeriesHistory call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // With no history row for the pair, the Flow emits null rather than ending.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Column indexes are looked up on each run, since only one row is read.
                    return new SeriesHistory(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "profileId")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId")));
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
