/*
 * Fills the title view over the player whenever setMovie runs; the rebind hooks below are emptied,
 * since nothing waits between calls.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalvavia.tvmanager.data.movie.Movie;
import com.mytv.pro.general.R;

/** Binding of layout_player_movie_info: the movie shown over the player. */
public class MovieInfoBinding extends HandWrittenBinding {
    public final TextView titleText;
    /**
     * Assigning this field directly leaves the title unchanged; only setMovie writes both.
     */
    public Movie movie;

    public MovieInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        setRootTag(root);
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        titleText.setText(movie == null ? null : movie.name);
    }

    @Override protected void executeBindings() { }
    /**
     * Unlike the base, which requests a rebind here, this does nothing.
     */
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
