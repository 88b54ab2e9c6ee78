/*
 * Adds nothing to SeriesInfoBinding: its constructor passes both arguments up, so it gets the same
 * buttons and setSeries.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Second name of {@link SeriesInfoBinding}. */
public class FragmentSeriesInfoBinding extends SeriesInfoBinding {
    public FragmentSeriesInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
