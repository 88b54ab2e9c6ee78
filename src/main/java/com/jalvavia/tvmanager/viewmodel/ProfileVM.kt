/*
 * Exposes the stored profiles to the UI as LiveData read through the repository's DAO, and writes
 * new profiles on the view model's own coroutine scope.
 */
package com.jalvavia.tvmanager.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.ProfileRepository
import kotlinx.coroutines.launch

/** The stored profiles, for the login screen and the portal choice. */
class ProfileVM(val repository: ProfileRepository) : ViewModel() {
    val profiles: LiveData<List<Profile>> = repository.profileDao.getAll().asLiveData()

    fun insertProfile(profile: Profile) {
        // Returns at once without waiting for the insert, which runs in viewModelScope and is
        // cancelled if the view model is cleared first.
        viewModelScope.launch { repository.profileDao.insert(profile) }
    }
}
