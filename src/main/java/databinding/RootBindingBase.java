package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Base of the binding of a layout whose only mapped view is its root. */
public abstract class RootBindingBase extends HandWrittenBinding {
    protected RootBindingBase(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
