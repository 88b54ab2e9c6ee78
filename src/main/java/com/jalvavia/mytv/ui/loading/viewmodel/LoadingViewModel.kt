/*
 * Drives the loading screen: a StateFlow that starts at Starting, and an unlimited channel of
 * one-off effects read as a flow. Each Retry, including the one sent from init, cancels the
 * running login job and launches a new one in viewModelScope. A login reads the saved profile,
 * sends its name as the title, and calls the portal handshake with its URL and MAC. On success it
 * sets Success and asks for the TV screen; on failure it logs the error, shows its message and
 * asks for the login screen.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.jalvavia.base.BaseVM
import com.jalvavia.extension.json
import com.jalvavia.stalker.api.StalkerApi
import contract.LoadingEffect
import contract.LoadingIntent
import contract.LoadingStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import utils.ProfileUtils

/** Logs in to the portal of the profile in use as soon as it is created, and again on Retry. */
class LoadingViewModel(private val api: StalkerApi, private val preferences: SharedPreferences) : BaseVM() {

    data class LoadingState(val status: LoadingStatus)

    private val _state = MutableStateFlow(LoadingState(LoadingStatus.Starting))
    val state: StateFlow<LoadingState> = _state

    /**
     * With UNLIMITED capacity, send never waits for a collector, and effects sent before the
     * screen starts collecting are kept.
     */
    private val _effect = Channel<LoadingEffect>(Channel.UNLIMITED)
    val effect = _effect.receiveAsFlow()

    private var login: Job? = null

    init {
        dispatch(LoadingIntent.Retry)
    }

    fun dispatch(intent: LoadingIntent) {
        when (intent) {
            is LoadingIntent.SetProfile -> preferences.edit { putString("portalUrl", json.encodeToString(intent.profile)) }
            // A cancelled login leaves the state at Starting, because login rethrows
            // CancellationException without sending effects.
            LoadingIntent.Cancel -> login?.cancel()
            LoadingIntent.Retry -> {
                login?.cancel()
                login = viewModelScope.launch { login() }
            }
        }
    }

    private suspend fun login() {
        _state.value = LoadingState(LoadingStatus.Starting)
        try {
            val profile = ProfileUtils.savedProfile(preferences)
            _effect.send(LoadingEffect.UpdateTitle(profile.name))
            // If the profile has no portal URL, the !! throws NullPointerException, which the
            // catch below turns into the error effects.
            val result = api.handshake(profile.portalUrl!!, profile.mac.toString())
            _state.value = LoadingState(LoadingStatus.Success(result))
            _effect.send(LoadingEffect.NavigateToTv)
        } catch (e: Exception) {
            // Rethrowing lets a cancelled login end without sending error effects or a navigation
            // to login.
            if (e is CancellationException) throw e
            _effect.send(LoadingEffect.LogError(e.toString()))
            _effect.send(LoadingEffect.ShowMessage(e.localizedMessage))
            _effect.send(LoadingEffect.NavigateToLogin)
        }
    }
}
