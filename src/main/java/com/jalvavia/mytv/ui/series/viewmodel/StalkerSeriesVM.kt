/*
 * Exposes series browsing and search from the series repository to the UI. Browsing turns the
 * repository's status-tagged flow for one category page into LiveData of profile-mapped items,
 * while search wraps one repository call in a cold flow.
 */
package com.jalvavia.mytv.ui.series.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import entity.Category

import com.jalvavia.base.BaseVM
import com.jalvavia.data.Status
import com.jalvavia.stalker.api.model.series.SeriesItem
import com.jalvavia.stalker.repository.StalkerSeriesRepository
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository

import history.HistoryRepository

import com.jalvavia.tvmanager.data.series.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import utils.ProfileUtils

class StalkerSeriesVM(
    @JvmField val repository: StalkerSeriesRepository,
    historyRepository: HistoryRepository,
    categoryRepository: CategoryRepository
) : BaseVM() {

    /**
     * Each call builds a new stream for one page of one category, and the page number goes to the
     * repository unchanged.
     */
    fun getSeriesByCategory(
        profile: Profile,
        serverUrl: String?,
        item: Category,
        page: Int
    ) : LiveData<List<SeriesItem>> {
        // The category id is sent as a string with "added" as the sort key, and asLiveData
        // collects upstream only while the LiveData is observed.
        return repository.getSeries(serverUrl, item.id.toString(), "added", page)
            // Only successful responses are passed on and mapped for the profile
            .filter { it.status == Status.SUCCESS }
            .map { ProfileUtils.mapForProfile(profile.id.toString(), it.data?.js?.items!!) }
            .asLiveData()
    }

    /** The first page of the portal's series whose name holds [query], as the profile's. */
    fun searchSeries(profile: Profile, mac: String, query: String): Flow<List<Series>> = flow {
        // Nothing runs until collection, and each collection repeats the search and emits exactly
        // one list.
        emit(repository.searchSeries(profile, mac, query))
    }
}
