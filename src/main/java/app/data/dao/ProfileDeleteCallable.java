/*
 * Deletes one Profile through the DAO's deleteAdapter inside a transaction on the DAO's database,
 * and completes with Unit.
 */
package app.data.dao;

import com.jalvavia.tvmanager.data.Profile;

import java.util.concurrent.Callable;

public final class ProfileDeleteCallable implements Callable<kotlin.Unit> {
    public final ProfileDaoImpl dao;
    public final Profile profile;

    public ProfileDeleteCallable(final ProfileDaoImpl dao, final Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        // A delete that throws skips setTransactionSuccessful, so the endTransaction in finally
        // rolls it back.
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.e(profile);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
