/*
 * Stores and reads per-profile category orderings in the CategorySort table of a Room database.
 * Inserts go through insertAdapter, whose SQL replaces a conflicting existing row. Deletes go
 * through clearStatement. Both run inside explicit transactions. The two reads, getSort and
 * exists, bind profileId and type before the query runs and then read the cursor inside a
 * Callable. CategoryType is stored as its constant name through typeToString and read back with
 * stringToType, and the category id list is stored as one string through converter, so each
 * conversion pair must stay the inverse of the other.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.jalvavia.tvmanager.data.CategoryType;
import com.jalvavia.tvmanager.data.sort.CategorySort;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import converters.StringListConverter;

public final class CategorySortDaoImpl implements CategorySortDao {
    /**
     * Also read by CategorySortInsertCallable, which opens its insert transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Built in the constructor from the SQL returned by b() and the binder d().
     * CategorySortInsertCallable calls it once per insert.
     */
    public final f1.i_2 insertAdapter;

    /**
     * One instance serves both directions: fromList when binding categoryIds on insert, and toList
     * when reading them back in getSort.
     */
    public final StringListConverter converter = new StringListConverter();

    /**
     * Holds the statement that deleteByProfileAndType fills with profileId at position 1 and the
     * type text at position 2.
     */
    public final CategorySortClearStatement clearStatement;

    public CategorySortDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new f1.i_2(database) {
            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `CategorySort` (`uuid`,`profileId`,`type`,`categoryIds`) VALUES (?,?,?,?)";
            }

            @Override
            public final void d(final j1.e_2 statement, final Object o) {
                // Each field is checked for null and sent to one of two binding calls at its
                // placeholder position. uuid uses a different call from the three text columns,
                // and getSort reads it back as a Long.
                final CategorySort entity = (CategorySort) o;
                if (entity.uuid == null) {
                    statement.S(1);
                } else {
                    statement.C(1, entity.uuid);
                }
                if (entity.profileId == null) {
                    statement.S(2);
                } else {
                    statement.n(2, entity.profileId);
                }
                // The enum is stored as its name text, so CategoryType.MOVIE binds as "MOVIE". A
                // null type gives null and takes the null branch.
                final String _tmp = typeToString(entity.type);
                if (_tmp == null) {
                    statement.S(3);
                } else {
                    statement.n(3, _tmp);
                }
                // The list becomes a single string through the converter. The null check covers a
                // null result from fromList.
                final String _tmp_1 = converter.fromList(entity.categoryIds);
                if (_tmp_1 == null) {
                    statement.S(4);
                } else {
                    statement.n(4, _tmp_1);
                }
            }
        };
        // Created but never used.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new CategorySortClearStatement(database);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final CategorySort o, final kotlin.coroutines.Continuation $completion) {
        final CategorySort sort = (CategorySort) o;
        // CategorySortInsertCallable carries this DAO and the entity, and its result is the Long
        // returned by insertAdapter.g.
        return androidx.room.a_2.b(database, new CategorySortInsertCallable(this, sort), $completion);
    }

    @Override
    public Object deleteByProfileAndType(final String profileId, final CategoryType type,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.a_2.b(database,
                new Callable<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit call() throws Exception {
                        // The arguments are bound inside call() rather than before it, so each run
                        // gets its statement from clearStatement and binds it there.
                        final j1.e_2 _stmt = clearStatement.a();
                        if (profileId == null) {
                            _stmt.S(1);
                        } else {
                            _stmt.n(1, profileId);
                        }
                        final String _tmp = typeToString(type);
                        if (_tmp == null) {
                            _stmt.S(2);
                        } else {
                            _stmt.n(2, _tmp);
                        }
                        // The execution runs in a transaction. If it throws,
                        // setTransactionSuccessful is skipped and endTransaction rolls the change
                        // back.
                        database.beginTransaction();
                        try {
                            _stmt.s();
                            database.setTransactionSuccessful();
                            return kotlin.Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // clearStatement.c receives the statement in the finally block, so it
                            // runs after both success and failure.
                            clearStatement.c(_stmt);
                        }
                    }
                }, $completion);
    }

    @Override
    public Object getSort(final String profileId, final CategoryType type,
            final kotlin.coroutines.Continuation<? super CategorySort> $completion) {
        // Both conditions must match. The 2 passed with the SQL matches its two placeholders,
        // which are bound here before the Callable runs.
        final String _sql = "SELECT * FROM categorysort WHERE profileId=? AND type=?";
        final f1.s_2 _statement = f1.s_2.h(2, _sql);
        if (profileId == null) {
            _statement.S(1);
        } else {
            _statement.n(1, profileId);
        }
        final String _tmp = typeToString(type);
        if (_tmp == null) {
            _statement.S(2);
        } else {
            _statement.n(2, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.a_2.c(database, false, _cancellationSignal, new Callable<CategorySort>() {
            @Override
            public CategorySort call() throws Exception {
                final Cursor _cursor = h1.c.b(database, _statement, false);
                try {
                    // The four int results are looked up by column name and serve as the cursor
                    // column indexes below.
                    final int _cursorIndexOfUuid = h1.b_2.b(_cursor, "uuid");
                    final int _cursorIndexOfProfileId = h1.b_2.b(_cursor, "profileId");
                    final int _cursorIndexOfType = h1.b_2.b(_cursor, "type");
                    final int _cursorIndexOfCategoryIds = h1.b_2.b(_cursor, "categoryIds");
                    final CategorySort _result;
                    // Only the first row is read, and when no row matches the result is null. For
                    // example, with no stored sort for profile "p1" and TV, the caller receives
                    // null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpUuid;
                        // A SQL NULL uuid stays null here instead of turning into the 0 that
                        // getLong would return.
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
                        }
                        final String _tmpProfileId;
                        if (_cursor.isNull(_cursorIndexOfProfileId)) {
                            _tmpProfileId = null;
                        } else {
                            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                        }
                        final CategoryType _tmpType;
                        // The type text goes through stringToType, which throws
                        // IllegalArgumentException for any text other than "TV", "MOVIE" or
                        // "SERIES".
                        final String _tmp = _cursor.getString(_cursorIndexOfType);
                        _tmpType = stringToType(_tmp);
                        final List<String> _tmpCategoryIds;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
                        }
                        // toList receives null when the column is NULL, so the converter decides
                        // what an absent list becomes.
                        _tmpCategoryIds = converter.toList(_tmp_1);
                        _result = new CategorySort(_tmpUuid,_tmpProfileId,_tmpType,_tmpCategoryIds);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even when a conversion
                    // above throws.
                    _cursor.close();
                    _statement.i();
                }
            }
        }, $completion);
    }

    @Override
    public Object exists(final String profileId, final CategoryType type,
            final kotlin.coroutines.Continuation<? super Boolean> $completion) {
        // EXISTS yields a single row holding 1 when at least one row matches and 0 otherwise.
        final String _sql = "SELECT EXISTS(SELECT * FROM categorysort WHERE profileId=? AND type=?)";
        final f1.s_2 _statement = f1.s_2.h(2, _sql);
        if (profileId == null) {
            _statement.S(1);
        } else {
            _statement.n(1, profileId);
        }
        final String _tmp = typeToString(type);
        if (_tmp == null) {
            _statement.S(2);
        } else {
            _statement.n(2, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.a_2.c(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = h1.c.b(database, _statement, false);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // The int becomes a Boolean: 1 gives true and 0 gives false. A NULL value,
                        // or no row at all, gives null rather than false.
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.i();
                }
            }
        }, $completion);
    }

    /**
     * Maps each listed constant to its exact name text and is used by the insert binder and by all
     * three query paths. A constant missing from the switch throws IllegalArgumentException, so a
     * new CategoryType value needs a case here and in stringToType.
     */
    public final String typeToString(final CategoryType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case TV: return "TV";
                case MOVIE: return "MOVIE";
                case SERIES: return "SERIES";
                default:throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + _value);
            }
        }
    }

    /**
     * This is the case-sensitive inverse of typeToString: "SERIES" gives SERIES, while "series" or
     * any unlisted text throws IllegalArgumentException. Null gives null.
     */
    private CategoryType stringToType(final String _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "TV": return CategoryType.TV;
                case "MOVIE": return CategoryType.MOVIE;
                case "SERIES": return CategoryType.SERIES;
                default:throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                        + _value);
            }
        }
    }
}
