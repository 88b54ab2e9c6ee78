/*
 * Opens the tapped grid row in the movie player, handing the movie over as JSON in the navigation
 * arguments.
 */
package movieclick

import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.movie.Movie
import com.mytv.pro.general.R

/** A movie chosen in the grid opens in the movie player. */
class MovieItemClickListener(private val fragment: Fragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The cast expects the adapter to hold Movie items, as MovieAdapter does.
        val movie = parent.adapter.getItem(position) as Movie
        // The JSON goes under the key "movie" with Movie.serializer(), the same key and serializer
        // ViewClickListenerD uses.
        fragment.findNavController().navigate(R.id.moviePlayerFragment, bundleOf("movie" to json.encodeToString(Movie.serializer(), movie)))
    }
}
