package com.jalvavia.tvmanager.data.sort

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalvavia.tvmanager.data.CategoryType

/** The order of a profile's categories of one type, as their ids. */
@Entity(tableName = "CategorySort")
data class CategorySort(
    @PrimaryKey(autoGenerate = true) @JvmField val uuid: Long?,
    @JvmField val profileId: String?,
    @JvmField val type: CategoryType?,
    @JvmField val categoryIds: List<String>?,
)
