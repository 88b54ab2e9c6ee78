/*
 * Binds a Profile for deletion by its uuid column. b() supplies SQL with a single placeholder, and
 * d() fills it from the entity's id, the same field the insert binder writes to uuid.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.jalvavia.tvmanager.data.Profile;

public final class ProfileDeleteAdapter extends f1.h_2 {
    public ProfileDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `Profile` WHERE `uuid` = ?";
    }

    @Override
    public final void d(final j1.e_2 statement, final Object o) {
        final Profile entity = (Profile) o;
        if (entity.id == null) {
            statement.S(1);
        } else {
            statement.C(1, entity.id);
        }
    }
}
