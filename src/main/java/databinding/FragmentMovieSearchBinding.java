package databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.GridView;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

/** Binding of fragment_movie_search (the movie search). */
public class FragmentMovieSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final GridView movieGrid;

    public FragmentMovieSearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        searchInput = root.findViewById(R.id.search_input);
        movieGrid = root.findViewById(R.id.movie_grid);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
