/*
 * Finds the exit dialog's message and its confirm and cancel buttons once, at construction, then
 * tags the root; it sets no text and attaches no listeners, so the dialog code does both. Each
 * field is null if the layout lacks its id.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;

/** Binding of fragment_simple_exit_dialog (a message with confirm and cancel). */
public class SimpleExitBinding extends HandWrittenBinding {
    public final AppCompatTextView messageText;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    public SimpleExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        messageText = root.findViewById(R.id.message_text);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        setRootTag(root);
    }
}
