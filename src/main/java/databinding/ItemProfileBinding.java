package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

/** Binding of item_profile (a profile card). */
public class ItemProfileBinding extends ViewDataBinding {
    public final View profileContainer;
    public final AppCompatTextView nameText;

    public ItemProfileBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        profileContainer = root.findViewById(R.id.profile_container);
        nameText = root.findViewById(R.id.name_text);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
