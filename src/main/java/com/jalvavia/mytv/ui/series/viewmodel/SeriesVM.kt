/*
 * Holds the state of a series screen in LiveData and moves favourite and history rows between that
 * state and local storage. getFavSeries and getHistorySeries query by profile id in viewModelScope
 * and pass the rows to appendSeries, which adds them to seriesItems and republishes that list
 * through seriesList. Inserts and deletes run on Dispatchers.IO and update no LiveData. Callers
 * follow watch progress through the Flow from observeSeriesHistory.
 */
package com.jalvavia.mytv.ui.series.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvavia.base.BaseVM
import com.jalvavia.mytv.config.PlayerType
import com.jalvavia.stalker.repository.StalkerSeriesRepository
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.repository.SeriesRepository
import app.data.dao.SeriesDao
import app.data.dao.SeriesHistoryDao
import history.HistoryRepository
import id.SeriesCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.LoadState
import store.AppStore

class SeriesVM constructor(
    val repository: StalkerSeriesRepository,
    seriesCache: SeriesCache,
    val seriesDao: SeriesRepository,
    val historyRepository: HistoryRepository,
    appStore: AppStore,
) : BaseVM() {

    val pendingItems = ArrayList<Any>()
    val seriesList: MutableLiveData<List<Series>> = MutableLiveData()
    val selectedSeries: MutableLiveData<Series?> = MutableLiveData()
    val loadState: MutableLiveData<LoadState> = MutableLiveData<LoadState>()
    val lastHistory: MutableLiveData<SeriesHistory?> = MutableLiveData<SeriesHistory?>()
    val selection = MutableLiveData<Any>()
    val playerType: MutableLiveData<PlayerType?> = MutableLiveData<PlayerType?>()

    var seriesItems = arrayListOf<Series>()
    var isLoading = MutableLiveData(true)
    val selectedPosition = MutableLiveData(-1)

    fun getFavSeries(profile: Profile) {
        viewModelScope.launch {
            // The cast throws ClassCastException if seriesDao.a is not a SeriesDao. The result
            // goes straight to appendSeries as a list.
            val asFlow = (seriesDao.a as SeriesDao).getFavorites(profile.id.toString())
            appendSeries(asFlow)
        }

    }

    fun insertFavSeries(series: Series) {
        // The entry is written as a copy, so the caller's Series keeps its own favorite value.
        viewModelScope.launch(Dispatchers.IO) {
            // "-8" marks the entry as a favourite
            val upd = series.copy(favorite = "-8")
            (seriesDao.a as SeriesDao).insert(upd)
        }
    }

    fun deleteFavSeries(series: Series) {
        viewModelScope.launch(Dispatchers.IO) {

             (seriesDao.a as SeriesDao).deleteFavorite(series.id.toString())
        }
    }

    fun getHistorySeries(profile: Profile) {
        viewModelScope.launch {
            val asFlow = (seriesDao.a as SeriesDao).getHistory(profile.id.toString())
            appendSeries(asFlow)
        }

    }

    /**
     * Nothing clears seriesItems, so loads pile up and duplicates stay. For example, 3 favourites
     * followed by 2 history rows leave 5 items. Setting value must happen on the main thread,
     * which viewModelScope.launch without a dispatcher provides.
     */
    fun appendSeries(list: List<Series>) {
        seriesItems.addAll(list)
        seriesList.value = seriesItems
    }

    fun insertSeriesHistory(seriesHistory: SeriesHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            (historyRepository.dao as SeriesHistoryDao).insert(seriesHistory)
        }
    }

    fun observeSeriesHistory(profile: Profile, series: Series): Flow<SeriesHistory?> {
        // The Flow is not collected here. The caller must collect it to receive each
        // SeriesHistory? emission.
        return (historyRepository.dao as SeriesHistoryDao).getSeriesHistory(profile.id.toString(), series.id.toString())
    }


    fun insertHistorySeries(series: Series) {
        viewModelScope.launch(Dispatchers.IO) {
            // "-7" marks the entry as watched history
            val upd = series.copy(favorite = "-7")
            (seriesDao.a as SeriesDao).insert(upd)
        }
    }

}
