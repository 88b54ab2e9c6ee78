package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;

/** Binding of fragment_simple_exit_dialog (a message with confirm and cancel). */
public class SimpleExitBinding extends ViewDataBinding {
    public final AppCompatTextView messageText;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    public SimpleExitBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        messageText = root.findViewById(R.id.message_text);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
