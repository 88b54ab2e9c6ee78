/*
 * Room access to SeriesHistory: stores a row with REPLACE and watches the single row for a profile
 * and series pair.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvavia.tvmanager.data.series.SeriesHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface SeriesHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: SeriesHistory): Long

    /**
     * Emits null while no row matches.
     */
    @Query("SELECT * FROM SeriesHistory WHERE profileId = ? AND seriesId = ?")
    fun getSeriesHistory(profileId: String, seriesId: String): Flow<SeriesHistory?>
}
