package entity

import androidx.room.Entity
import com.jalvavia.tvmanager.data.CategoryType

/** A category (genre) of a profile's channels, movies or series. */
@Entity(tableName = "Category", primaryKeys = ["profileId", "type", "id"])
data class Category(
    @JvmField var id: String = "",
    @JvmField var name: String? = null,
    @JvmField var type: CategoryType = CategoryType.TV,
    @JvmField var hidden: Boolean? = false,
    @JvmField var locked: Boolean? = false,
    @JvmField var profileId: String = "",
)
