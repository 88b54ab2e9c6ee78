/*
 * Stores category orders looked up by profile and category type, with a read, an existence test
 * and a delete all on that same pair.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.sort.CategorySort

@Dao
interface CategorySortDao {
    /**
     * The returned Long is the SQLite rowid, which is the uuid here because uuid is the INTEGER
     * PRIMARY KEY.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sort: CategorySort): Long

    @Query("DELETE FROM categorysort WHERE profileId = ? AND type = ?")
    suspend fun deleteByProfileAndType(profileId: String?, type: CategoryType?)

    @Query("SELECT * FROM categorysort WHERE profileId=? AND type=?")
    suspend fun getSort(profileId: String?, type: CategoryType?): CategorySort?

    @Query("SELECT EXISTS(SELECT * FROM categorysort WHERE profileId=? AND type=?)")
    suspend fun exists(profileId: String?, type: CategoryType?): Boolean?
}
