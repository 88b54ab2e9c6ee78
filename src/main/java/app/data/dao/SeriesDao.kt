/*
 * Room queries and writes for the Series table, split by the favorite column: '-8' rows hold
 * favourites and '-7' rows hold history, and each list read is filtered by profileId.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvavia.tvmanager.data.series.Series
import kotlinx.coroutines.flow.Flow

@Dao
interface SeriesDao {
    @Query("SELECT * FROM Series WHERE profileId = ? AND favorite = '-8'")
    suspend fun getFavorites(profileId: String): List<Series>

    @Query("SELECT * FROM Series WHERE profileId = ? AND favorite = '-7'")
    suspend fun getHistory(profileId: String): List<Series>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(series: Series): Long

    /**
     * Matches on id alone, not profileId, so a favourite with this id is removed under every
     * profile.
     */
    @Query("DELETE FROM Series WHERE id = ? AND favorite = '-8'")
    suspend fun deleteFavorite(seriesId: String)

    @Query("SELECT EXISTS(SELECT * FROM Series WHERE profileId = ? AND id = ? AND favorite = '-8')")
    fun isFavoriteSeries(profileId: String, seriesId: String): Flow<Boolean>
}
