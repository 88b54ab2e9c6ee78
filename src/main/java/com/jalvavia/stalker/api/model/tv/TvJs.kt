package com.jalvavia.stalker.api.model.tv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The portal's categories (genres) of one kind. */
@Serializable
data class GenresJs(val js: List<Genre> = emptyList()) {
    @Serializable
    data class Genre(val id: String, val title: String? = null)
}

/** The portal's live channels. */
@Serializable
data class ChannelsJs(val js: Js? = null) {
    @Serializable
    data class Js(val data: List<ChannelJs> = emptyList())

    @Serializable
    data class ChannelJs(
        val id: String,
        val name: String? = null,
        val cmd: String? = null,
        @SerialName("tv_genre_id") val genreId: String = "",
    )
}

/** A link the portal made for a channel: [Js.cmd] is what to play. */
@Serializable
data class LinkJs(val js: Js? = null) {
    @Serializable
    data class Js(val cmd: String? = null)
}
