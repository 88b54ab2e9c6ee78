package com.jalvavia.stalker.api.model.series

import com.jalvavia.tvmanager.data.series.Series
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series as the portal lists it. */
typealias SeriesItem = Series

/** One page of a portal list: [Js.items] are this page's entries. */
@Serializable
data class Page<T>(val js: Js<T>? = null) {
    @Serializable
    data class Js<T>(
        @SerialName("total_items") val totalItems: Int = 0,
        @SerialName("max_page_items") val maxPageItems: Int = 0,
        val items: List<T> = emptyList(),
    )
}
