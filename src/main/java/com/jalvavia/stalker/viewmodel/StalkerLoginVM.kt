package com.jalvavia.stalker.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.api.model.profile.ProfileJs
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.resourceFlow
import utils.ProfileUtils

/** Logs in to a portal directly by its address, with the MAC of the profile in use. */
class StalkerLoginVM(private val api: StalkerApi, private val preferences: SharedPreferences) : ViewModel() {
    fun login(url: String): Flow<Resource<ProfileJs>> = resourceFlow {
        api.handshake(ProfileUtils.apiUrl(url), ProfileUtils.savedProfile(preferences).mac.toString())
    }
}
