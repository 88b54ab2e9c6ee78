package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the order of one profile's categories of one type: binds 1 profileId, 2 type. */
public final class CategorySortClearStatement extends SharedSQLiteStatement {
    public CategorySortClearStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM categorysort WHERE profileId = ? AND type = ?";
    }

    public j1.e_2 a() {
        return new j1.e_2(acquire());
    }

    public void c(final j1.e_2 statement) {
        release(statement.statement);
    }
}
