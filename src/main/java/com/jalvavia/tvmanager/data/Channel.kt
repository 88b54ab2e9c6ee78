package com.jalvavia.tvmanager.data

import androidx.room.Entity
import org.threeten.bp.OffsetDateTime

/**
 * A live channel of a profile's category. History rows are copies under category "-1"; a
 * favourite is the channel's own row with isFavorite set. position is its place in the
 * category's stored order.
 */
@Entity(tableName = "Channel", primaryKeys = ["profileId", "categoryId", "id"])
data class Channel(
    @JvmField val id: String = "",
    @JvmField val profileId: String = "",
    @JvmField val categoryId: String = "",
    @JvmField val name: String? = null,
    @JvmField val cmd: String? = null,
    @JvmField val isFavorite: Boolean? = false,
    @JvmField val isHidden: Boolean? = false,
    @JvmField val isLocked: Boolean? = false,
    @JvmField val position: Int = 0,
    @JvmField val updateTime: OffsetDateTime? = null,
)
