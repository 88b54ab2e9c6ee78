package f1;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's RoomSQLiteQuery under its obfuscated name: {@code h} acquire (arguments swapped by the
 * shrinker), {@code S} bindNull, {@code n} bindString, {@code i} release.
 */
public final class s_2 {
    public final RoomSQLiteQuery query;

    private s_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static s_2 h(int argumentCount, String sql) {
        return new s_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void S(int index) {
        query.bindNull(index);
    }

    public void n(int index, String value) {
        query.bindString(index, value);
    }

    public void i() {
        query.release();
    }
}
