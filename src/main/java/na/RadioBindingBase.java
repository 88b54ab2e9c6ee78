/*
 * Holds the menu style screen's radio group for a data-binding subclass; HandWrittenBinding
 * receives the binding component and root view.
 */
package na;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import databinding.HandWrittenBinding;

/** Base of the menu style binding: its radio group. */
public abstract class RadioBindingBase extends HandWrittenBinding {
    public final RadioGroup menuStyleRadioGroup;

    protected RadioBindingBase(DataBindingComponent bindingComponent, View root, RadioGroup menuStyleRadioGroup) {
        super(bindingComponent, root);
        this.menuStyleRadioGroup = menuStyleRadioGroup;
    }
}
