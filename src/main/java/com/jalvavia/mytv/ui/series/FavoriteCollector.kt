/*
 * Keeps the series screen's favorite button in step with a stream of Boolean values. Each emitted
 * value relabels the button and replaces its click listener, so the newest value always decides
 * both the label and the handler.
 */
package com.jalvavia.mytv.ui.series

import actions.DeleteFavClickListener
import com.jalvavia.tvmanager.data.series.Series
import com.mytv.pro.general.R
import kotlinx.coroutines.flow.FlowCollector
import listeners.FavClickListener

class FavoriteCollector(
    private val fragment: SeriesInfoFragment,
    private val series: Series
) : FlowCollector<Boolean> {
    /**
     * Runs once for each value the flow emits. It changes views directly, so the flow must be
     * collected on a thread that may touch the UI.
     */
    override suspend fun emit(value: Boolean) {
        when (value) {
            true -> {
                fragment.binding.favoriteButton.let {
                    it.text = "Delete Fav"
                    // The true branch uses a fixed label, unlike the string resource used in the
                    // false branch.
                    fragment.binding.favoriteButton.setOnClickListener(
                        FavClickListener(fragment, 0, series)
                    )
                }
            }
            // When false, the button is labelled to add again.
            false -> {
                fragment.binding.favoriteButton.text = fragment.getString(R.string.favorite)
                fragment.binding.favoriteButton.setOnClickListener(
                    DeleteFavClickListener(fragment, 2, series)
                )
            }
        }
    }
}
