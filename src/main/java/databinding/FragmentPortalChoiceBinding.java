package databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

/** Binding of fragment_portal_choice (the portal choice dialog). */
public class FragmentPortalChoiceBinding extends ViewDataBinding {
    public final MaterialButton firstChoiceButton;
    public final MaterialButton secondChoiceButton;
    public final MaterialButton thirdChoiceButton;
    public final MaterialButton connectButton;

    public FragmentPortalChoiceBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        firstChoiceButton = root.findViewById(R.id.first_choice_button);
        secondChoiceButton = root.findViewById(R.id.second_choice_button);
        thirdChoiceButton = root.findViewById(R.id.third_choice_button);
        connectButton = root.findViewById(R.id.connect_button);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
