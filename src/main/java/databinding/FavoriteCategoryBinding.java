/*
 * Binds the favorite-category layout, which has no bound variables: the constructor maps four view
 * slots, passes the list at slot 2 to the base binding and schedules a bind, and executeBindings
 * only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;
import com.jalvavia.customview.smartlistview.SmartListView;

@SuppressWarnings("unchecked")
public final class FavoriteCategoryBinding extends ListBindingBase {

    /**
     * All bits are set at start, so a bind is pending until the first executeBindings;
     * invalidateAll narrows this to 2L.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header, 1);
        sViewIds.put(R.id.tv_fav_category_list, 2);
        sViewIds.put(R.id.guideline34, 3);
    }

    @Override
    public final void onRebind() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public FavoriteCategoryBinding(View root, DataBindingComponent bindingComponent) {
        // Array size 4 covers slots 0 to 3, the highest being the guideline at 3 in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private FavoriteCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SmartListView) bindings[2]);
        // views the base binding keeps no field for
        Guideline guideline34 = (Guideline) bindings[3];
        AppCompatTextView header = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
