/*
 * Adds nothing to SeriesGridBinding: its constructor passes both arguments up, so it finds the
 * same views and header.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Second name of {@link SeriesGridBinding}. */
public class FragmentSeriesBinding extends SeriesGridBinding {
    public FragmentSeriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
