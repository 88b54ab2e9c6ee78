package com.jalvavia.stalker.api.model.profile

import kotlinx.serialization.Serializable

/** The portal's handshake answer: [Js.path] is where the portal serves its content. */
@Serializable
data class ProfileJs(val js: Js? = null) {
    @Serializable
    data class Js(val token: String? = null, val path: String? = null)
}
