package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    /** Returns the row id of the stored profile. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile): Long

    /** The same as [insert]: stores the profile and returns its row id. */
    suspend fun insertAndGetId(profile: Profile): Long

    @Delete
    suspend fun delete(profile: Profile)

    @Query("SELECT * FROM profile")
    fun getAll(): Flow<List<Profile>>
}
