/*
 * Connects the series screen to the stored favorite state of one series. The favorite flow from
 * the data layer is fed into FavoriteCollector, which updates the button on each change.
 */
package com.jalvavia.mytv.ui.series

import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPrefs
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.Series
import app.data.dao.SeriesDao
import kotlinx.serialization.decodeFromString

/**
 * Suspends for as long as the flow keeps emitting. The profile comes from the JSON stored under
 * "portalUrl", and its id and the series id are passed as strings. The cast throws if repository.a
 * is not a SeriesDao.
 */
suspend fun SeriesInfoFragment.collectFavorite(series: Series) {
    (viewModel.repository.a as SeriesDao).isFavoriteSeries(
        json.decodeFromString<Profile>(
            sharedPrefs(requireContext()).getString(
                "portalUrl",
                ""
            )!!
        ).id.toString(), series.id.toString()
    )
        .collect(FavoriteCollector(this, series))
}
