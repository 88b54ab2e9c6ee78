/*
 * Stores the title and poster views the subclass passes in and leaves showing a series to its
 * setSeries; no root tag is set here.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.series.Series;

/** Base of the series item binding (item_series): the series' title and poster. */
public abstract class SeriesBindingBase extends HandWrittenBinding {
    public final AppCompatTextView titleText;
    public final ShapeableImageView posterImage;
    /**
     * Starts null, and the base never assigns it; only setSeries or other code can.
     */
    public Series series;

    protected SeriesBindingBase(DataBindingComponent bindingComponent, View root, AppCompatTextView titleText,
            ShapeableImageView posterImage) {
        super(bindingComponent, root);
        this.titleText = titleText;
        this.posterImage = posterImage;
    }

    public abstract void setSeries(Series series);
}
