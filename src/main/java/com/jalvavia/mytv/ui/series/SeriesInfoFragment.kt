/*
 * Shows the detail screen for the series selected in the activity-scoped SeriesVM. bindViews
 * starts observing the selection and wires the exit, view and close buttons. handleState turns a
 * loaded detail Resource into a sorted list of Season objects, each with its Episode entries. It
 * parses one response shape for Stalker and another for the Xstream-like servers. It then
 * publishes the result through the view model's loadState and starts observing the watch history
 * for that series.
 */
package com.jalvavia.mytv.ui.series

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import clickactions.ExitClickAdapter
import com.jalvavia.data.Status
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.mytv.manage.ServerType
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.stalker.api.model.seriesdetail.SeriesDetail
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.xstream.api.model.seriesdetail.XstreamSeriesDetail
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSeriesInfoBinding
import exitactions.ExitClickListenerH
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import listeners.SeriesObserver
import listeners.ViewClickListenerD
import logging.Logger
import model.Episode
import model.LoadState
import model.Season
import model.SeasonComparator
import model.XstreamSeasonComparator
import resource.Resource

@AndroidEntryPoint
class SeriesInfoFragment : Hilt_SeriesInfoFragment() {

    /**
     * The activity's SeriesVM, shared with the series screens: the chosen series reaches this
     * screen through it.
     */
    override val viewModel: SeriesVM by activityViewModels()
    lateinit var text: String

    /**
     * Suppresses lint's ResourceType check for this method.
     */
    @SuppressLint("ResourceType")
    override fun bindViews() {

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.selectedSeries.observe(viewLifecycleOwner, SeriesInfoObserver(this))
        binding.exitButton.setOnClickListener(
            ExitClickAdapter(10, this)
        )
        binding.viewButton.setOnClickListener(
            ViewClickListenerD(this)
        )
        binding.closeButton.setOnClickListener(ExitClickListenerH(5, this))
    }

    companion object {
        const val INITIAL_TAB = 0

        /**
         * Does real work only on SUCCESS. ERROR and LOADING only log. The SUCCESS branch writes
         * fragment.seriesDetail and the view model's loadState, so it must run on the main thread.
         */
        fun handleState(
            fragment: SeriesInfoFragment,
            series: Series,
            resource: Resource<*>,
        ) {
            when (resource.status) {
                Status.SUCCESS -> {
                    // The flavor name is compared against each server type key; unmatched names fall back to Stalker
                    val serverName = when ("mytvpronlGeneral") {
                        "stalker" -> ServerType.STALKER
                        "xstream" -> ServerType.XSTREAM
                        "iptv" -> ServerType.IPTV
                        "formula" -> ServerType.FORMULA
                        "living" -> ServerType.LIVING
                        "free" -> ServerType.FREE
                        "nano" -> ServerType.NANO
                        "nlplayer" -> ServerType.NL_PLAYER
                        "mytvprosnl" -> ServerType.MYTV_PRO_NL
                        "fourknl" -> ServerType.FOURK_NL
                        "mytvultranl" -> ServerType.MYTV_ULTRA_NL
                        else -> ServerType.STALKER
                    }
                    // A SUCCESS resource is expected to carry data. A null here throws.
                    val result = resource.data!!
                    if (Logger.level() > 0) Logger.debug("FUCK -> ${serverName.value}")
                    // Chooses the parser by the server type's value. Types that match neither
                    // branch get an empty season list.
                    when (serverName.value) {
                        "stalker" -> {
                            // Smart-casts the data. A response of another type throws
                            // ClassCastException.
                            result as SeriesDetail
                            val rt = LinkedHashSet<Season>()
                            result.js?.seasons?.forEach {
                                // Keeps the text after the first colon, so "7:2" gives "2". An id
                                // without a colon gives "1". A null id leaves seasonId null, and
                                // the Season then reads "null".
                                val seasonId = it.id?.substringAfter(":", "1")
                                val episodes = LinkedHashSet<Episode>()
                                // Episode numbers are sorted before insertion, so the set keeps
                                // them in ascending order. Each number becomes an id, such as 3
                                // becoming "3", and a title such as "Episode 3", with empty
                                // description and sources.
                                it.episodes?.sorted()?.forEach { nn ->
                                    episodes.apply {
                                        add(
                                            Episode(
                                                id = nn.toString(),
                                                title = "Episode $nn",
                                                description = "",
                                                sources = ""
                                            )
                                        )
                                    }
                                }
                                // A null season description turns into the text "null" through
                                // toString().
                                rt.add(
                                    Season(
                                        seasonNumber = seasonId.toString(),
                                        name = "Season $seasonId",
                                        description = it.description.toString(),
                                        episodeList = episodes.toList()

                                    )
                                )
                            }
                            // The set keeps parse order, and the final order comes from
                            // SeasonComparator.
                            fragment.seriesDetail = LoadState(rt.toList().sortedWith(SeasonComparator()))
                        }
                        "xstream", "nlplayer", "living", "formula", "nano" -> {
                            // The same cast rule applies here: the data must be an
                            // XstreamSeriesDetail.
                            result as XstreamSeriesDetail
                            val seasonList = LinkedHashSet<Season>()
                            val seasonDump = LinkedHashSet<Season>()
                            // The first pass makes one empty Season per item's season value.
                            // Duplicates collapse only if Season compares equal by value.
                            result.episodes?.items?.let {
                                it.forEach { seasonItem ->
                                    seasonDump.add(
                                        Season(
                                            seasonNumber = seasonItem.season.toString(),
                                            name = "Season ${seasonItem.season}",
                                            description = "",
                                            episodeList = ArrayList()
                                        )
                                    )
                                }
                            }

                            // The second pass rescans every item for each season, matching by
                            // season string. The cost grows with seasons times items.
                            seasonDump.forEach { it2 ->
                                val episodeList = LinkedHashSet<Episode>()
                                result.episodes?.items?.let {
                                    it.forEach { item ->
                                        if (it2.seasonNumber == item.season.toString()) {
                                            // Double quotes are removed from the id, so "\"42\""
                                            // becomes "42". All episodes share the series-level
                                            // description from info, which may be null.
                                            episodeList.add(
                                                Episode(
                                                    item.id.toString().replace(
                                                        "\"",
                                                        ""
                                                    ),
                                                    "Episode ${item.episodeNum}",
                                                    result.info?.description,
                                                    item.source.toString()
                                                )
                                            )
                                        }
                                    }
                                }
                                // Rebuilds the season with its collected episodes, since the
                                // pass-one entries hold empty lists.
                                seasonList.add(
                                    Season(
                                        seasonNumber = it2.seasonNumber,
                                        name = it2.name,
                                        description = "",
                                        episodeList = episodeList.toList()
                                    )
                                )
                            }
                            if (Logger.level() > 0) Logger.debug("SeasonList: ${seasonList.toList()}")
                            // The final order comes from XstreamSeasonComparator, not from
                            // insertion order.
                            fragment.seriesDetail = LoadState(seasonList.toList().sortedWith(XstreamSeasonComparator()))
                        }
                        else -> {
                            fragment.seriesDetail = LoadState(ArrayList())

                        }
                    }
                    // Publishes the parsed seasons so observers of loadState can render them. It
                    // runs after every branch, including the empty one.
                    fragment.viewModel.loadState.value = (fragment.seriesDetail)
                    // Runs in a coroutine, so the history lookup does not block this callback.
                    // Decoding the stored profile JSON throws if it is not a valid Profile. The
                    // history flow becomes LiveData and lives as long as the view.
                    fragment.scope.launch {
                        fragment.viewModel
                            .observeSeriesHistory(
                                json.decodeFromString<Profile>(
                                    sharedPrefs(fragment.requireContext()).getString(
                                        "portalUrl",
                                        ""
                                    )!!
                                ),
                                series
                            )
                            .asLiveData().observe(
                                fragment.viewLifecycleOwner, SeriesObserver(
                                    fragment, series
                                )
                            )
                    }
                }
                Status.ERROR -> {
                    // Logs the message regardless of the log level, and the screen's state is left
                    // unchanged.
                    Logger.error(resource.message)
                }
                Status.LOADING -> {
                    // Only logs, and only when the log level is above zero.
                    if (Logger.level() > 0) Logger.info("Loading")
                }
            }
        }

    }
}
