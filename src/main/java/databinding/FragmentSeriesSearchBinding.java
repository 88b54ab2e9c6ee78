/*
 * Finds the series search layout's text input and result grid once, at construction, then tags the
 * root; either field is null if the layout lacks its id.
 */
package databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.GridView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_series_search (the series search). */
public class FragmentSeriesSearchBinding extends HandWrittenBinding {
    public final EditText searchInput;
    public final GridView seriesGrid;

    public FragmentSeriesSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        searchInput = root.findViewById(R.id.search_input);
        seriesGrid = root.findViewById(R.id.series_grid);
        setRootTag(root);
    }
}
