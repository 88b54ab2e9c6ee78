/*
 * Builds the open helper for the app database, with a callback that creates the six tables when
 * the file is new, drops them when Room rebuilds destructively, and starts change tracking on
 * every open. The one table list drives drops, clearing and invalidation, and the create list
 * holds one statement per table. So adding an entity means touching both arrays as well as the
 * entities annotation. Each DAO is built the first time its getter runs and is reused for the life
 * of this object.
 */
package app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.CategorySortDao;
import app.data.dao.CategorySortDaoImpl;
import app.data.dao.ChannelDao;
import app.data.dao.ChannelDaoImpl;
import app.data.dao.HistoryDao;
import app.data.dao.HistoryDaoImpl;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.SeriesDao;
import app.data.dao.SeriesDaoImpl;

import java.util.HashMap;

/** The implementation of AppDatabase, in the shape Room generates (no annotation processor runs). */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Table names in entity order. They name every table that is dropped, cleared or watched for
     * changes.
     */
    private static final String[] TABLES = {"Profile", "CategorySort", "Category", "Channel", "Series", "SeriesHistory"};

    /**
     * Composite keys here decide what REPLACE inserts overwrite. For example, a Series row is
     * keyed by profileId, favorite and id, so one series id can sit in several rows of a profile
     * as long as favorite differs.
     */
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `Profile` (`uuid` INTEGER, `name` TEXT, `url` TEXT, `accessUrl` TEXT, `path` TEXT, `username` TEXT, `password` TEXT, `code` TEXT, `createDate` TEXT, `expireDate` TEXT, `macAddress` TEXT, `type` TEXT, `enable` INTEGER, `contentDownload` INTEGER, `urlVisibility` INTEGER, PRIMARY KEY(`uuid`))",
        "CREATE TABLE IF NOT EXISTS `CategorySort` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT, `type` TEXT, `categoryIds` TEXT)",
        "CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `hidden` INTEGER, `locked` INTEGER, `profileId` TEXT NOT NULL, PRIMARY KEY(`profileId`, `type`, `id`))",
        "CREATE TABLE IF NOT EXISTS `Channel` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT, `cmd` TEXT, `isFavorite` INTEGER, `isHidden` INTEGER, `isLocked` INTEGER, `position` INTEGER NOT NULL, `updateTime` TEXT, PRIMARY KEY(`profileId`, `categoryId`, `id`))",
        "CREATE TABLE IF NOT EXISTS `Series` (`id` TEXT NOT NULL, `key` TEXT, `profileId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `favorite` TEXT NOT NULL, PRIMARY KEY(`profileId`, `favorite`, `id`))",
        "CREATE TABLE IF NOT EXISTS `SeriesHistory` (`profileId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `episodeId` TEXT, PRIMARY KEY(`profileId`, `seriesId`))",
    };

    /**
     * Volatile so that the double-checked getters below see a fully built DAO from any thread.
     */
    private volatile ProfileDao _profileDao;
    private volatile CategorySortDao _categorySortDao;
    private volatile HistoryDao _historyDao;
    private volatile ChannelDao _channelDao;
    private volatile SeriesDao _seriesDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version and matches version = 1 on AppDatabase.
        // The last argument is the identity string Room records in the database and compares on
        // later opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(final SupportSQLiteDatabase _db) {
                for (final String _sql : CREATE) {
                    _db.execSQL(_sql);
                }
            }

            @Override
            protected void dropAllTables(final SupportSQLiteDatabase _db) {
                // Every table in TABLES goes, data included, so a destructive rebuild starts from
                // empty tables.
                for (final String _table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(final SupportSQLiteDatabase _db) {
                // Stores the opened handle on the database object, then lets the invalidation
                // tracker set up its bookkeeping on it. The DAO Flows depend on that tracker to
                // rerun after writes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "app-database-v1");
        // Uses whichever helper factory the builder configured. A null name in the configuration
        // gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables or views, so exactly the six tables are
        // watched.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // All deletes share one transaction, so a failure part way leaves every table as it was.
        // The schema stays; only rows go.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (final String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ProfileDao profileDao() {
        // The unlocked test skips the monitor once the DAO exists. The locked test stops two first
        // callers from each building one.
        if (_profileDao == null) {
            synchronized (this) {
                if (_profileDao == null) {
                    _profileDao = new ProfileDaoImpl(this);
                }
            }
        }
        return _profileDao;
    }

    @Override
    public CategorySortDao categorySortDao() {
        if (_categorySortDao == null) {
            synchronized (this) {
                if (_categorySortDao == null) {
                    _categorySortDao = new CategorySortDaoImpl(this);
                }
            }
        }
        return _categorySortDao;
    }

    @Override
    public HistoryDao historyDao() {
        if (_historyDao == null) {
            synchronized (this) {
                if (_historyDao == null) {
                    _historyDao = new HistoryDaoImpl(this);
                }
            }
        }
        return _historyDao;
    }

    @Override
    public ChannelDao channelDao() {
        if (_channelDao == null) {
            synchronized (this) {
                if (_channelDao == null) {
                    _channelDao = new ChannelDaoImpl(this);
                }
            }
        }
        return _channelDao;
    }

    @Override
    public SeriesDao seriesDao() {
        if (_seriesDao == null) {
            synchronized (this) {
                if (_seriesDao == null) {
                    _seriesDao = new SeriesDaoImpl(this);
                }
            }
        }
        return _seriesDao;
    }
}
