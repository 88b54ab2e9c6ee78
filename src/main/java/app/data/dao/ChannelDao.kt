/*
 * Declares channel reads and writes per profile. A categoryId of '-1' marks watch-history rows:
 * the history query returns them newest first, and the favourites query leaves them out.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvavia.tvmanager.data.Channel

@Dao
interface ChannelDao {
    @Query("SELECT * FROM Channel WHERE profileId = ? AND categoryId = '-1' ORDER BY updateTime DESC")
    suspend fun getHistoryChannels(profileId: String): List<Channel>

    /**
     * Favourites come in position order. A row in category '-1' never counts, even when flagged.
     */
    @Query("SELECT * FROM Channel WHERE profileId = ? AND isFavorite = 1 AND categoryId != '-1' ORDER BY position")
    suspend fun getFavorites(profileId: String): List<Channel>

    @Query("SELECT * FROM Channel WHERE profileId = ? AND categoryId = ? ORDER BY position")
    suspend fun getChannels(profileId: String, categoryId: String): List<Channel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(channel: Channel): Long

    /**
     * Runs the same REPLACE insert as insert. Nothing here sets categoryId, so the row shows up in
     * getHistoryChannels only when the channel already carries '-1'.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(channel: Channel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(channels: List<Channel>)

    /** Clears the favourite mark of the channel (by profile and channel id). */
    suspend fun deleteFavorite(channel: Channel)
}
