/*
 * Subclasses give the update or delete SQL through b and bind an entity through d; e runs it for
 * one entity and returns the affected row count.
 */
package f1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityDeletionOrUpdateAdapter under its obfuscated name: {@code b} createQuery,
 * {@code d} bind, {@code e} handle.
 */
public abstract class h_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public h_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(j1.e_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return b();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each bind passes d a new j1.e_2 built from the statement.
        d(new j1.e_2(statement), entity);
    }

    public final int e(Object entity) {
        return handle(entity);
    }
}
