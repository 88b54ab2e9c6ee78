/*
 * Inserts one Profile through the DAO's insertAdapter inside a transaction on the DAO's database,
 * and returns the adapter's Long result.
 */
package app.data.dao;

import com.jalvavia.tvmanager.data.Profile;

import java.util.concurrent.Callable;

public final class ProfileInsertCallable implements Callable<Long> {
    public final ProfileDaoImpl dao;
    public final Profile profile;

    public ProfileInsertCallable(final ProfileDaoImpl dao, final Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public Long call() throws Exception {
        dao.database.beginTransaction();
        try {
            // The transaction is marked successful only when g returns without throwing. Otherwise
            // endTransaction rolls the write back.
            final Long _result = dao.insertAdapter.g(profile);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
