/*
 * Declares the Room schema of six entity tables at version 1, and the five DAO getters through
 * which the rest of the app reaches them.
 */
package app.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.dao.CategorySortDao
import app.data.dao.ChannelDao
import app.data.dao.HistoryDao
import app.data.dao.ProfileDao
import app.data.dao.SeriesDao
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.sort.CategorySort
import converters.OffsetDateTimeConverter
import converters.StringListConverter
import entity.Category

/** The app's database; [AppDatabase_Impl] is its implementation, written as Room generates it. */
@Database(
    entities = [Profile::class, CategorySort::class, Category::class, Channel::class, Series::class, SeriesHistory::class],
    version = 1,
    exportSchema = false
)
/**
 * The listed converters apply database-wide, so any entity field or DAO parameter of a type they
 * handle is stored through them.
 */
@TypeConverters(StringListConverter::class, OffsetDateTimeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Category rows are reached through historyDao, since no DAO getter of their own is declared.
     */
    abstract fun profileDao(): ProfileDao
    abstract fun categorySortDao(): CategorySortDao
    abstract fun historyDao(): HistoryDao
    abstract fun channelDao(): ChannelDao
    abstract fun seriesDao(): SeriesDao
}
