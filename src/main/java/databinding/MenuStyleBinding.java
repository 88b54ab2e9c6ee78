/*
 * Binds a layout holding a single radio group under a ConstraintLayout root, with no bound
 * variables, so executeBindings only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

import na.RadioBindingBase;

@SuppressWarnings("unchecked")
public final class MenuStyleBinding extends RadioBindingBase {

    /**
     * Starts with all bits set, so a bind is pending until the first executeBindings;
     * invalidateAll then sets it to 1L.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.menu_style_radio_group, 1);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public MenuStyleBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: slot 0 for the root layout and slot 1 for the radio group passed to the base
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private MenuStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind once the tags are set.
        invalidateAll();
    }
}
