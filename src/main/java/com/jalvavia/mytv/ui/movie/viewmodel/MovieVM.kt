package com.jalvavia.mytv.ui.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.repository.StalkerTvRepository
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.movie.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import util.UrlUtil

/** Movies of the portal, and the player chosen for them. */
class MovieVM(private val api: StalkerApi, private val stalkerTvRepository: StalkerTvRepository) : ViewModel() {
    val playerType: MutableLiveData<PlayerType?> = MutableLiveData()

    /** The first page of the movies whose name holds [query]. */
    fun getSearchStalkerMovies(profile: Profile, mac: String, query: String): Flow<MutableList<Movie>> = flow {
        emit(api.movies(profile.portalUrl!!, mac, query).js?.items.orEmpty().toMutableList())
    }

    /**
     * The link a movie or an episode plays by: a [cmd] on localhost is made into one by the portal of
     * the profile in use (create_link, type vod), another plays as it is. A failure is logged and gives "".
     */
    suspend fun getPlayLink(cmd: String): String = try {
        UrlUtil.parseLink(if (cmd.contains("localhost")) stalkerTvRepository.getStalkerLink(cmd, cmd, "vod") else cmd)
    } catch (e: Exception) {
        Logger.logError(e)
        ""
    }
}
