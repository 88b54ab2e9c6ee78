package com.jalvavia.tvmanager.data.series

import androidx.room.Entity
import kotlinx.serialization.Serializable

/**
 * A series of a portal category. Saved rows are marked by favorite: "-8" a favourite, "-7" one
 * the profile has watched; the two marks are separate rows.
 */
@Serializable
@Entity(tableName = "Series", primaryKeys = ["profileId", "favorite", "id"])
data class Series(
    @JvmField val id: String = "",
    @JvmField val key: String? = null,
    @JvmField val profileId: String = "",
    @JvmField val categoryId: String = "",
    @JvmField val name: String? = null,
    @JvmField val cover: String? = null,
    @JvmField val favorite: String = "",
)
