package com.jalvavia.device.api.model.connection

import kotlinx.serialization.Serializable

/** The device service's answer to a connection insert or remove. */
@Serializable
data class DeviceConnection(val code: Int = 0, val message: String = "")
