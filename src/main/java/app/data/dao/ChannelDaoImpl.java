/*
 * Implements the channel DAO without the annotation processor. Each read builds its query, binds
 * the profile and category, and hands it to one shared mapper that runs on Room's query executor
 * and turns every cursor row into a Channel. Each write goes through DaoSupport.write, so it runs
 * in its own transaction. One insertion adapter serves insert, insertHistory and insertAll.
 * updateTime is written and read through the same converter instance, so stored text is parsed
 * back by the code that produced it.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvavia.tvmanager.data.Channel;

import converters.OffsetDateTimeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Reads and writes Channel rows; flags are stored as 1 or 0, the update time as ISO text. */
public final class ChannelDaoImpl implements ChannelDao {
    private final RoomDatabase database;

    private final OffsetDateTimeConverter converter = new OffsetDateTimeConverter();

    private final EntityInsertionAdapter<Channel> insertAdapter;

    public ChannelDaoImpl(final RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE deletes any row with the same profileId, categoryId and id first. So
        // re-inserting a channel overwrites every column, isFavorite included.
        this.insertAdapter = new EntityInsertionAdapter<Channel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Channel` (`id`,`profileId`,`categoryId`,`name`,`cmd`,`isFavorite`,`isHidden`,`isLocked`,`position`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Channel entity) {
                // The three key columns are NOT NULL and bound with bindString, which rejects
                // null. A Channel must therefore carry all three before it is inserted.
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.profileId);
                statement.bindString(3, entity.categoryId);
                DaoSupport.bindText(statement, 4, entity.name);
                DaoSupport.bindText(statement, 5, entity.cmd);
                DaoSupport.bindFlag(statement, 6, entity.isFavorite);
                DaoSupport.bindFlag(statement, 7, entity.isHidden);
                DaoSupport.bindFlag(statement, 8, entity.isLocked);
                statement.bindLong(9, entity.position);
                // bindText stores a null converter result as SQL NULL. Index 10 lines up with
                // updateTime, the tenth column of the INSERT list.
                DaoSupport.bindText(statement, 10, converter.fromTime(entity.updateTime));
            }
        };
    }

    @Override
    public Object getHistoryChannels(final String profileId, final Continuation<? super List<Channel>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM Channel WHERE profileId = ? AND categoryId = '-1' ORDER BY updateTime DESC", 1);
        _statement.bindString(1, profileId);
        return query(_statement, $completion);
    }

    @Override
    public Object getFavorites(final String profileId, final Continuation<? super List<Channel>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM Channel WHERE profileId = ? AND isFavorite = 1 AND categoryId != '-1' ORDER BY position", 1);
        _statement.bindString(1, profileId);
        return query(_statement, $completion);
    }

    @Override
    public Object getChannels(final String profileId, final String categoryId,
            final Continuation<? super List<Channel>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM Channel WHERE profileId = ? AND categoryId = ? ORDER BY position", 2);
        _statement.bindString(1, profileId);
        _statement.bindString(2, categoryId);
        return query(_statement, $completion);
    }

    private Object query(final RoomSQLiteQuery _statement, final Continuation<? super List<Channel>> $completion) {
        // The signal lets Room abort the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: reads run outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on the column
                    // order of SELECT *. A missing column throws.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _profileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    final int _categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
                    final int _isFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _isHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _isLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _position = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _updateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    // Pre-sized to the row count. No rows gives an empty list, not null.
                    final List<Channel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // readFlag turns a NULL flag into null rather than false, so the three
                        // flags keep three states.
                        _result.add(new Channel(_cursor.getString(_id), _cursor.getString(_profileId),
                                _cursor.getString(_categoryId), _cursor.getString(_name), _cursor.getString(_cmd),
                                DaoSupport.readFlag(_cursor, _isFavorite), DaoSupport.readFlag(_cursor, _isHidden), DaoSupport.readFlag(_cursor, _isLocked),
                                _cursor.getInt(_position), converter.toTime(_cursor.getString(_updateTime))));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query handed back even when mapping
                    // throws. Each read therefore acquires a fresh query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Channel channel, final Continuation<? super Long> $completion) {
        // Returns the rowid of the inserted row. After a REPLACE, that is the id of the new row,
        // not the deleted one.
        return DaoSupport.write(database, () -> insertAdapter.insertAndReturnId(channel), $completion);
    }

    @Override
    public Object insertHistory(final Channel channel, final Continuation<? super Long> $completion) {
        return insert(channel, $completion);
    }

    @Override
    public Object insertAll(final List<Channel> channels, final Continuation<? super Unit> $completion) {
        return DaoSupport.write(database, () -> {
            // The whole list goes in one transaction, so a failure on any channel leaves none of
            // the list written.
            insertAdapter.insert(channels);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object deleteFavorite(final Channel channel, final Continuation<? super Unit> $completion) {
        return DaoSupport.write(database, () -> {
            // Clears the flag on every row of that channel id in the profile, whatever its
            // category, except history rows in '-1', which keep theirs.
            final SupportSQLiteStatement _stmt = database.compileStatement(
                    "UPDATE Channel SET isFavorite = 0 WHERE profileId = ? AND id = ? AND categoryId != '-1'");
            _stmt.bindString(1, channel.profileId);
            _stmt.bindString(2, channel.id);
            // The count of changed rows is dropped; callers get Unit.
            _stmt.executeUpdateDelete();
            return Unit.INSTANCE;
        }, $completion);
    }
}
