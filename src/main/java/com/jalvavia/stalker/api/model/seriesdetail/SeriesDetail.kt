package com.jalvavia.stalker.api.model.seriesdetail

import kotlinx.serialization.Serializable

/** A series' seasons as the portal gives them: a season id is "<series>:<number>". */
@Serializable
data class SeriesDetail(val js: Js? = null) {
    @Serializable
    data class Js(val seasons: List<Season>? = null)

    @Serializable
    data class Season(val id: String? = null, val episodes: List<Int>? = null, val description: String? = null)
}
