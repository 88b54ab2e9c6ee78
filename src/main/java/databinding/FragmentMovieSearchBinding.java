/*
 * Finds the movie search layout's text input and result grid once, at construction; the root is
 * tagged only after both lookups, and either field is null if its id is absent.
 */
package databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.GridView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_movie_search (the movie search). */
public class FragmentMovieSearchBinding extends HandWrittenBinding {
    public final EditText searchInput;
    public final GridView movieGrid;

    public FragmentMovieSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        searchInput = root.findViewById(R.id.search_input);
        movieGrid = root.findViewById(R.id.movie_grid);
        setRootTag(root);
    }
}
