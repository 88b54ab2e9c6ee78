/*
 * Finds each of the exit dialog's buttons under its id in the given root view and hands them to
 * the base class in that class's parameter order.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of dialog_exit. */
public final class ExitDialogBindingImpl extends ExitDialogBinding {
    public ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id missing from the inflated layout, so the matching
        // field would be null.
        super(bindingComponent, root, root.findViewById(R.id.cancel_button), root.findViewById(R.id.exit_button),
                root.findViewById(R.id.power_off_button), root.findViewById(R.id.reboot_button),
                root.findViewById(R.id.restart_button), root.findViewById(R.id.settings_button),
                root.findViewById(R.id.sleep_button));
        setRootTag(root);
    }
}
