package com.jalvavia.tvmanager.data.movie

import kotlinx.serialization.Serializable

/** A movie found on the portal; cmd is what the portal plays it by. */
@Serializable
data class Movie(
    @JvmField val id: String = "",
    @JvmField val name: String? = null,
    @JvmField val cmd: String? = null,
)
