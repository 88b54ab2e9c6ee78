/*
 * Binds a layout that is just a ConstraintLayout root with no bound variables or listed child
 * views, so executeBindings only clears the dirty flags.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

@SuppressWarnings("unchecked")
public final class RootLayoutBinding extends RootBindingBase {

    public long mDirtyFlags = -1L;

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

    public RootLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // One slot and no id map, so the array holds only the root layout at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RootLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial all-bits value with 1L and requests the first bind.
        invalidateAll();
    }
}
