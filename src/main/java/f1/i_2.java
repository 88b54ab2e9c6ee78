/*
 * Subclasses give the insert SQL through b and bind an entity through d; g inserts one entity and
 * returns the new row's id.
 */
package f1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityInsertionAdapter under its obfuscated name: {@code b} createQuery, {@code d} bind,
 * {@code g} insertAndReturnId.
 */
public abstract class i_2 extends EntityInsertionAdapter<Object> {
    public i_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(j1.e_2 statement, Object entity);

    /**
     * Final here, so the SQL always comes from b.
     */
    @Override
    protected final String createQuery() {
        return b();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each bind passes d a new j1.e_2 made from the statement.
        d(new j1.e_2(statement), entity);
    }

    public final long g(Object entity) {
        return insertAndReturnId(entity);
    }
}
