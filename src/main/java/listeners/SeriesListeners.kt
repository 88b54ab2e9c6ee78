package listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.series.SeriesInfoFragment
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.mytv.pro.general.R
import androidx.navigation.fragment.findNavController

/** [kind] 0: the shown series is a favourite; a click takes it out of the favourites. */
class FavClickListener(private val fragment: SeriesInfoFragment, private val kind: Int, private val series: Series) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.deleteFavSeries(series)
}

/** The series' watch history reaches the screen. */
class SeriesObserver(private val fragment: SeriesInfoFragment, private val series: Series) : Observer<SeriesHistory?> {
    override fun onChanged(history: SeriesHistory?) {
        fragment.viewModel.lastHistory.value = history
    }
}

/**
 * View: plays the episode last watched of the series (or its first one) in the movie player, and
 * keeps it as the series' watch history. An episode without sources plays by a localhost cmd that
 * names the series and the episode, which the player has the portal make into a link.
 */
class ViewClickListenerD(private val fragment: SeriesInfoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val series = fragment.viewModel.selectedSeries.value ?: return
        val episodes = fragment.viewModel.loadState.value?.seasons.orEmpty().flatMap { it.episodeList }
        val episode = episodes.firstOrNull { it.id == fragment.viewModel.lastHistory.value?.episodeId } ?: episodes.firstOrNull() ?: return
        fragment.viewModel.insertSeriesHistory(SeriesHistory(series.profileId, series.id, episode.id))
        fragment.viewModel.insertHistorySeries(series)
        val movie = Movie(episode.id, "${series.name} ${episode.title}", episode.sources.ifEmpty { "http://localhost/series/${series.id}/${episode.id}" })
        fragment.findNavController().navigate(R.id.moviePlayerFragment, bundleOf("movie" to json.encodeToString(Movie.serializer(), movie)))
    }
}
