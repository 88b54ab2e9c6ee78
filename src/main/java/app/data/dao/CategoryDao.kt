/*
 * Declares Room access to Category rows, each call scoped to a profile and, except for count and
 * insert, to a category type. observe gives a Flow that re-emits the list after changes to the
 * table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalvavia.tvmanager.data.CategoryType
import entity.Category
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {
    @Query("SELECT COUNT(*) FROM Category")
    suspend fun count(): Int

    /**
     * REPLACE first deletes any row with the same profileId, type and id, so inserting an existing
     * category overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: Category): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Category>)

    /** Returns the number of rows changed. */
    @Update
    suspend fun update(category: Category): Int

    /** Sets hidden on the profile's categories of that type whose name is in the list. */
    @Query("UPDATE Category SET hidden = :hidden WHERE profileId = :profileId AND type = :categoryType AND name IN (:list)")
    suspend fun updateVisibility(hidden: Boolean, profileId: String, categoryType: CategoryType?, list: List<String>)

    /**
     * Parameters bind in order, profileId then type. A null type matches no row, because type is
     * NOT NULL and comparing with NULL is never true.
     */
    @Query("SELECT * FROM Category WHERE profileId = ? AND type = ?")
    fun observe(profileId: String, type: CategoryType?): Flow<List<Category>>
}
