/*
 * Turns every row of the cursor opened over dao.database and statement into a Profile and returns
 * them as a list, in cursor order. Most fields copy a column of another name (uuid to id,
 * accessUrl to portalUrl, path to portalPath, macAddress to mac, enable to isActive). The type
 * text goes through the DAO's stringToProfileType, and the three flag columns go through readFlag.
 * The cursor is closed at the end of every call, while the statement is kept for the next call and
 * handed to its i() method only when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import com.jalvavia.tvmanager.data.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of a Profile query. It runs again on each change of the table; the query is
 * released when the flow is done with it.
 */
public final class ProfileListCallable implements Callable<List<Profile>> {
    public final ProfileDaoImpl dao;
    public final f1.s_2 statement;

    public ProfileListCallable(final ProfileDaoImpl dao, final f1.s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Profile> call() throws Exception {
        final Cursor _cursor = h1.c.b(dao.database, statement, false);
        try {
            // Sized from the row count; a query with no rows returns an empty list, never null.
            final List<Profile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Profile _item = new Profile();
                // uuid is tested for NULL first, so a NULL uuid leaves the boxed id null instead
                // of holding a number.
                _item.id = _cursor.isNull(h1.b_2.b(_cursor, "uuid")) ? null : _cursor.getLong(h1.b_2.b(_cursor, "uuid"));
                _item.name = _cursor.getString(h1.b_2.b(_cursor, "name"));
                _item.url = _cursor.getString(h1.b_2.b(_cursor, "url"));
                _item.portalUrl = _cursor.getString(h1.b_2.b(_cursor, "accessUrl"));
                _item.portalPath = _cursor.getString(h1.b_2.b(_cursor, "path"));
                _item.username = _cursor.getString(h1.b_2.b(_cursor, "username"));
                _item.password = _cursor.getString(h1.b_2.b(_cursor, "password"));
                _item.code = _cursor.getString(h1.b_2.b(_cursor, "code"));
                _item.createDate = _cursor.getString(h1.b_2.b(_cursor, "createDate"));
                _item.expireDate = _cursor.getString(h1.b_2.b(_cursor, "expireDate"));
                _item.mac = _cursor.getString(h1.b_2.b(_cursor, "macAddress"));
                _item.type = ProfileDaoImpl.stringToProfileType(dao, _cursor.getString(h1.b_2.b(_cursor, "type")));
                _item.isActive = readFlag(_cursor, "enable");
                _item.contentDownload = readFlag(_cursor, "contentDownload");
                _item.urlVisibility = readFlag(_cursor, "urlVisibility");
                _result.add(_item);
            }
            return _result;
        } finally {
            // This is in finally, so a converter or column lookup that throws still closes the
            // cursor before the exception leaves call.
            _cursor.close();
        }
    }

    /** 1 reads as true, 0 as false, NULL as null. */
    private static Boolean readFlag(final Cursor cursor, final String column) {
        final int index = h1.b_2.b(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    @Override
    protected void finalize() {
        statement.i();
    }
}
