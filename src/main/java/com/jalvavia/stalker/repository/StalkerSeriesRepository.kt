package com.jalvavia.stalker.repository

import android.content.SharedPreferences
import app.data.dao.SeriesDao
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.api.model.series.Page
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.repository.SeriesRepository
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.resourceFlow
import utils.ProfileUtils

/** The series of the portal of the profile in use, beside the stored ones ([a]). */
class StalkerSeriesRepository(
    private val api: StalkerApi,
    private val preferences: SharedPreferences,
    seriesDao: SeriesDao,
) : SeriesRepository(seriesDao) {

    /** A page of a category's series, from the portal at [serverUrl] (the profile's, if null). */
    fun getSeries(serverUrl: String?, categoryId: String, sortBy: String, page: Int): Flow<Resource<Page<Series>>> =
        resourceFlow {
            val profile = ProfileUtils.savedProfile(preferences)
            val portal = serverUrl?.let { ProfileUtils.apiUrl(it) } ?: profile.portalUrl!!
            api.series(portal, profile.mac.toString(), categoryId, null, sortBy, page)
        }

    /** The first page of the series whose name holds [query], as the profile's. */
    suspend fun searchSeries(profile: Profile, mac: String, query: String): List<Series> =
        api.series(profile.portalUrl!!, mac, null, query, null, 1).js?.items.orEmpty()
            .map { it.copy(profileId = profile.id.toString()) }

    companion object {
        /** A series' seasons, from the portal of the profile in use. */
        @JvmStatic
        fun fetchSeries(repository: StalkerSeriesRepository, profileId: String, seriesId: String, categoryId: String):
            Flow<Resource<SeriesDetail>> = resourceFlow {
            val profile = ProfileUtils.savedProfile(repository.preferences)
            repository.api.seriesInfo(profile.portalUrl!!, profile.mac.toString(), seriesId)
        }
    }
}
