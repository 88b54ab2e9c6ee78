package app.data.dao;

import com.jalvavia.tvmanager.data.Profile;

import java.util.concurrent.Callable;

public final class ProfileDeleteCallable implements Callable<ke.j_2> {
    public final ProfileDaoImpl dao;
    public final Profile profile;

    public ProfileDeleteCallable(final ProfileDaoImpl dao, final Profile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public ke.j_2 call() throws Exception {
        // o() follows e(), so it is skipped when the delete throws. k() runs in every case.
        dao.database.c();
        try {
            dao.deleteAdapter.e(profile);
            dao.database.o();
            return ke.j_2.a;
        } finally {
            dao.database.k();
        }
    }
}
