package databinding;

import android.view.View;

/** Second name of {@link SeriesGridBinding}. */
public class FragmentSeriesBinding extends SeriesGridBinding {
    public FragmentSeriesBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
