package h1;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/** Room's DBUtil under its obfuscated name: {@code b} query. */
public final class c {
    private c() {
    }

    public static Cursor b(RoomDatabase database, f1.s_2 query, boolean maybeCopy) {
        return DBUtil.query(database, query.query, maybeCopy, null);
    }
}
