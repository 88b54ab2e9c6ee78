/*
 * Finds the series information screen's title and four buttons once, at construction; setSeries
 * then writes only the title, and the series itself is not kept.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.series.Series;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_series_info (the series information screen). */
public class SeriesInfoBinding extends HandWrittenBinding {
    public final AppCompatTextView titleText;
    public final MaterialButton favoriteButton;
    public final MaterialButton viewButton;
    public final MaterialButton exitButton;
    /**
     * exitButton and closeButton come from different ids, so each needs its own listener.
     */
    public final MaterialButton closeButton;

    public SeriesInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        favoriteButton = root.findViewById(R.id.favorite_button);
        viewButton = root.findViewById(R.id.view_button);
        exitButton = root.findViewById(R.id.exit_button);
        closeButton = root.findViewById(R.id.close_button);
        setRootTag(root);
    }

    /** Shows the series' name. */
    public void setSeries(Series series) {
        // A null series empties the title instead of failing; no button changes.
        titleText.setText(series == null ? null : series.name);
    }
}
