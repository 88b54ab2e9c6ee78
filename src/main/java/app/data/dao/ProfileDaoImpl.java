/*
 * Persists Profile entities in the Profile table of a Room database. Insert and delete each wrap a
 * per-call Callable that works inside a transaction, and getAll builds a query over every profile.
 * The insert binder maps entity fields to columns, turning ProfileType into its constant name and
 * the three nullable Boolean flags into 1 or 0. profileTypeToString and stringToProfileType form a
 * pair that must be extended together, because each throws on a value the other accepts.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfileDaoImpl implements ProfileDao {
    /**
     * Read by ProfileInsertCallable and ProfileDeleteCallable, which open their transactions on
     * it.
     */
    public final RoomDatabase database;

    /**
     * Used by ProfileInsertCallable for each insert. Its SQL replaces a conflicting existing row
     * rather than failing.
     */
    public final f1.i_2 insertAdapter;

    /**
     * Used by ProfileDeleteCallable. Its SQL matches rows by the uuid column only.
     */
    public final ProfileDeleteAdapter deleteAdapter;

    public ProfileDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new f1.i_2(database) {
            @Override
            public final String b() {
                // There are fifteen placeholders in column order. d() binds by position, so this
                // list and the indexes there must change together.
                return "INSERT OR REPLACE INTO `Profile` (`uuid`,`name`,`url`,`accessUrl`,`path`,`username`,`password`,`code`,`createDate`,`expireDate`,`macAddress`,`type`,`enable`,`contentDownload`,`urlVisibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(final j1.e_2 statement, final Object o) {
                // Several field names differ from their columns: id goes to uuid, portalUrl to
                // accessUrl, portalPath to path, mac to macAddress and isActive to enable.
                final Profile entity = (Profile) o;
                if (entity.id == null) {
                    statement.S(1);
                } else {
                    statement.C(1, entity.id);
                }
                if (entity.name == null) {
                    statement.S(2);
                } else {
                    statement.n(2, entity.name);
                }
                if (entity.url == null) {
                    statement.S(3);
                } else {
                    statement.n(3, entity.url);
                }
                if (entity.portalUrl == null) {
                    statement.S(4);
                } else {
                    statement.n(4, entity.portalUrl);
                }
                if (entity.portalPath == null) {
                    statement.S(5);
                } else {
                    statement.n(5, entity.portalPath);
                }
                if (entity.username == null) {
                    statement.S(6);
                } else {
                    statement.n(6, entity.username);
                }
                if (entity.password == null) {
                    statement.S(7);
                } else {
                    statement.n(7, entity.password);
                }
                if (entity.code == null) {
                    statement.S(8);
                } else {
                    statement.n(8, entity.code);
                }
                if (entity.createDate == null) {
                    statement.S(9);
                } else {
                    statement.n(9, entity.createDate);
                }
                if (entity.expireDate == null) {
                    statement.S(10);
                } else {
                    statement.n(10, entity.expireDate);
                }
                if (entity.mac == null) {
                    statement.S(11);
                } else {
                    statement.n(11, entity.mac);
                }
                // The type is stored as its constant name, so ProfileType.NL_PLAYER binds as
                // "NL_PLAYER".
                final String _tmp = profileTypeToString(entity.type);
                if (_tmp == null) {
                    statement.S(12);
                } else {
                    statement.n(12, _tmp);
                }
                // Boolean flags become integers: true gives 1 and false gives 0. A null flag stays
                // null and takes the null branch instead of becoming false.
                final Integer _tmp_1;
                if (entity.isActive == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isActive ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.S(13);
                } else {
                    statement.C(13, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.contentDownload == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.contentDownload ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.S(14);
                } else {
                    statement.C(14, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.urlVisibility == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.urlVisibility ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.S(15);
                } else {
                    statement.C(15, _tmp_3);
                }
            }
        };
        this.deleteAdapter = new ProfileDeleteAdapter(database);
        // Created but never used.
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final Profile o, final kotlin.coroutines.Continuation $completion) {
        final Profile profile = (Profile) o;
        // ProfileInsertCallable carries this DAO and the entity, and its result is the Long
        // returned by insertAdapter.g.
        return androidx.room.a_2.b(database, new ProfileInsertCallable(this, profile), $completion);
    }

    @Override
    public Object insertAndGetId(final Profile profile, final kotlin.coroutines.Continuation<? super Long> $completion) {
        // Delegates straight to insert with the same Continuation, so it completes with the same
        // Long result.
        return insert(profile, $completion);
    }

    @Override
    public Object delete(final Profile o, final kotlin.coroutines.Continuation $completion) {
        final Profile profile = (Profile) o;
        // ProfileDeleteCallable runs deleteAdapter inside a transaction and completes with Unit.
        return androidx.room.a_2.b(database, new ProfileDeleteCallable(this, profile), $completion);
    }

    @Override
    public kotlinx.coroutines.flow.Flow getAll() {
        final String _sql = "SELECT * FROM profile";
        // The SQL has no placeholders, hence the 0. The table name array lists the one table this
        // query reads, and the Callable receives this DAO together with the statement.
        final f1.s_2 _statement = f1.s_2.h(0, _sql);
        return androidx.room.a_2.a(database, new String[] {"profile"}, new ProfileListCallable(this, _statement));
    }

    /**
     * Maps each of the ten listed constants to its exact name text. A constant missing from the
     * switch throws IllegalArgumentException, so a new ProfileType needs a case here and in
     * stringToProfileType.
     */
    private String profileTypeToString(final ProfileType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case IPTV: return "IPTV";
                case STALKER: return "STALKER";
                case XSTREAM: return "XSTREAM";
                case FORMULA: return "FORMULA";
                case LIVING: return "LIVING";
                case FREE: return "FREE";
                case NANO: return "NANO";
                case NL_PLAYER: return "NL_PLAYER";
                case MYTV_PRO_NL: return "MYTV_PRO_NL";
                case FOURK_NL: return "FOURK_NL";
                default:throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + _value);
            }
        }
    }

    // The dao parameter is not used by the conversion itself.
    public static ProfileType stringToProfileType(final ProfileDaoImpl dao, final String _value) {
        // This is the case-sensitive inverse of profileTypeToString: "FOURK_NL" gives FOURK_NL,
        // while "fourk_nl" or any unlisted text throws IllegalArgumentException. Null gives null.
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case "IPTV": return ProfileType.IPTV;
                case "STALKER": return ProfileType.STALKER;
                case "XSTREAM": return ProfileType.XSTREAM;
                case "FORMULA": return ProfileType.FORMULA;
                case "LIVING": return ProfileType.LIVING;
                case "FREE": return ProfileType.FREE;
                case "NANO": return ProfileType.NANO;
                case "NL_PLAYER": return ProfileType.NL_PLAYER;
                case "MYTV_PRO_NL": return ProfileType.MYTV_PRO_NL;
                case "FOURK_NL": return ProfileType.FOURK_NL;
                default:throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                        + _value);
            }
        }
    }
}
