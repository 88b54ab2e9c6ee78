package com.jalvavia.stalker.api.model.account

import kotlinx.serialization.Serializable

/** The portal's account information of a device. */
@Serializable
data class AccountJs(val account: Account? = null) {
    @Serializable
    data class Account(val mac: String? = null, val expDate: String? = null)
}
