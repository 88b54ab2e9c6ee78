/*
 * Binds one series item view to a Series, showing its name in a text view and its cover in an
 * image. setSeries stores the series, sets bit 0x1 and requests a rebind. executeBindings copies
 * and clears the flags under the lock and, when bit 0x1 or the invalidateAll bit 0x2 is set,
 * writes both values.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mytv.pro.general.R;
import com.jalvavia.tvmanager.data.series.Series;

@SuppressWarnings("unchecked")
public final class SeriesItemBinding extends SeriesBindingBase {

    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavia.tvmanager.data.series.Series series = this.series;
        java.lang.String name = null;
        java.lang.String cover = null;
        // Mask 0x3 covers a series change and a full invalidation; with a null series, name and
        // cover both stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (series != null) {
                name = series.name;
                cover = series.cover;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
            // The cover is a string and is handed to the image view as its image URI.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.posterImage, cover);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setSeries(Series series) {
        this.series = series;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    public SeriesItemBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots and no id map: 0 is the root, 1 the poster image, 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SeriesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.posterImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
