/*
 * Shows each movie as a one-line text row in the platform's simple_list_item_1 layout.
 */
package moviegrid

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jalvavia.tvmanager.data.movie.Movie

/** A grid of movies, by name. */
class MovieAdapter(context: Context, movies: MutableList<Movie>) : ArrayAdapter<Movie>(context, android.R.layout.simple_list_item_1, movies) {
    /**
     * The base adapter inflates or reuses the row and fills it with the item's toString; the
     * movie's name then replaces that text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)!!.name }
}
