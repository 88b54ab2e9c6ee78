package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite's SupportSQLiteStatement under its obfuscated name: {@code S} bindNull,
 * {@code C} bindLong, {@code n} bindString, {@code s} executeUpdateDelete.
 */
public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void S(int index) {
        statement.bindNull(index);
    }

    public void C(int index, long value) {
        statement.bindLong(index, value);
    }

    public void n(int index, String value) {
        statement.bindString(index, value);
    }

    public int s() {
        return statement.executeUpdateDelete();
    }
}
