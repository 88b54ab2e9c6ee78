package com.jalvavia.xstream.api.model.seriesdetail

import kotlinx.serialization.Serializable

/** A series' episodes as an Xtream-style server gives them, with the series' description. */
@Serializable
data class XstreamSeriesDetail(val episodes: Episodes? = null, val info: Info? = null) {
    @Serializable
    data class Episodes(val items: List<Item>? = null)

    @Serializable
    data class Item(val season: Int? = null, val id: String? = null, val episodeNum: Int? = null, val source: String? = null)

    @Serializable
    data class Info(val description: String? = null)
}
