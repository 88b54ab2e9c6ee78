package com.jalvavia.mytv.ui.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvavia.player.PlayerType
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Movies of the portal, and the player chosen for them. */
class MovieVM(private val api: StalkerApi) : ViewModel() {
    val playerType: MutableLiveData<PlayerType?> = MutableLiveData()

    /** The first page of the movies whose name holds [query]. */
    fun getSearchStalkerMovies(profile: Profile, mac: String, query: String): Flow<MutableList<Movie>> = flow {
        emit(api.movies(profile.portalUrl!!, mac, query).js?.items.orEmpty().toMutableList())
    }
}
