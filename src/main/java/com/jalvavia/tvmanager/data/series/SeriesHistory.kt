package com.jalvavia.tvmanager.data.series

import androidx.room.Entity

/** The episode a profile last watched of a series. */
@Entity(tableName = "SeriesHistory", primaryKeys = ["profileId", "seriesId"])
data class SeriesHistory(
    @JvmField val profileId: String = "",
    @JvmField val seriesId: String = "",
    @JvmField val episodeId: String? = null,
)
