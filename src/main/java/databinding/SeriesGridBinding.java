/*
 * Finds the series screen's list, grid and two focus-related views once, at construction, and
 * wraps focus_view as the header.
 */
package databinding;

import android.view.View;

import android.widget.GridView;
import android.widget.ListView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_series (the series screen: the category list, the series grid and its header). */
public class SeriesGridBinding extends HandWrittenBinding {
    public final ListView listView;
    public final GridView seriesGrid;
    public final View frameView;
    public final View returnFocusView;

    public SeriesGridBinding(DataBindingComponent bindingComponent, View root) {
        // Field initializers, header's among them, run right after this call and before the lines
        // below, so getRoot() already returns the root there.
        super(bindingComponent, root);
        listView = root.findViewById(R.id.list_view);
        seriesGrid = root.findViewById(R.id.series_grid);
        frameView = root.findViewById(R.id.frame_view);
        returnFocusView = root.findViewById(R.id.return_focus_view);
        setRootTag(root);
    }

    /** The grid's header. */
    public final Header header = new Header(getRoot().findViewById(R.id.focus_view));

    /**
     * Its constructor is package-private, so only code in this package can build one.
     */
    public static final class Header {
        public final View focusView;

        Header(View focusView) {
            this.focusView = focusView;
        }
    }
}
