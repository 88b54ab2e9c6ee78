/*
 * Shows a search screen for series. It reads a profile stored in shared preferences and starts
 * with an empty grid. On each text change it cancels any running search, and once three or more
 * characters are entered it collects search results from the activity-scoped view model into the
 * grid.
 */
package com.jalvavia.mytv.ui.series.search

import adapter.SeriesAdapter
import android.view.KeyEvent
import androidx.fragment.app.activityViewModels
import com.mytv.pro.general.R
import com.jalvavia.extension.prefsDecoder
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.ui.menu.showMainMenu
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSeriesSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import clicklistener.ItemClickListener
import watcher.TextChangeWatcher

@AndroidEntryPoint
class SeriesSearchFragment : Hilt_SeriesSearchFragment(R.layout.fragment_series_search) {

    private val seriesViewModel: SeriesVM by activityViewModels()

    private val stalkerSeriesViewModel: StalkerSeriesVM by activityViewModels()
    private lateinit var seriesAdapter: SeriesAdapter
    private lateinit var profile: Profile
    /**
     * Holds the current search so the next text change can cancel it.
     */
    private var search: Job? = null

    /**
     * Only the menu key is handled, and it opens the main menu.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_MENU) showMainMenu(this)
    }

    override fun onViewCreatedExtra() {
        val portalUrl = requireContext().sharedPreferences.getString("portalUrl", "")
        // The profile is decoded from the serialized string stored under "portalUrl" and must be
        // set before any search uses it.
        profile = prefsDecoder.decodeFromString<Profile>(portalUrl!!)

        // The grid starts empty until at least three characters are typed.
        showSeries(series = ArrayList())

        (binding!! as FragmentSeriesSearchBinding).searchInput.addTextChangedListener(
            TextChangeWatcher(lifecycle) { text ->
                // A search still running is for older text, so it is cancelled.
                search?.cancel()
                // Search only once at least three characters are entered
                if ((text?.length ?: 0) >= 3) {
                    search = viewScope.launch {
                        // Every list the search emits replaces the grid contents, so typing "abc"
                        // shows results for "abc".
                        stalkerSeriesViewModel.searchSeries(
                            profile,
                            profile.mac.toString(),
                            text.toString()
                        )
                            .collect { showSeries(it) }
                    }
                } else {
                    // Deleting back to "ab" clears the grid.
                    showSeries(ArrayList())
                }
            }
        )

        //Set listeners
        (binding!! as FragmentSeriesSearchBinding).seriesGrid.onItemClickListener = ItemClickListener(3, this)
    }

    /**
     * Each call builds a new adapter rather than updating the old one.
     */
    fun showSeries(series: List<Series>) {
        seriesAdapter = SeriesAdapter(requireContext(), R.layout.item_series, series, 1)
        (binding!! as FragmentSeriesSearchBinding).seriesGrid.adapter = seriesAdapter
        seriesAdapter.notifyDataSetChanged()
    }
}
