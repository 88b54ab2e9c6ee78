package databinding;

import android.view.View;

/** Second name of {@link SeriesInfoBinding}. */
public class FragmentSeriesInfoBinding extends SeriesInfoBinding {
    public FragmentSeriesInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
