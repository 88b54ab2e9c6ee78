package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mytv.pro.general.R;

/** Binding of fragment_user_info (the account information screen). */
public class FragmentUserInfoBinding extends ViewDataBinding {
    public final AppCompatTextView startDateText;
    public final AppCompatTextView expireDateText;

    public FragmentUserInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        startDateText = root.findViewById(R.id.start_date_text);
        expireDateText = root.findViewById(R.id.expire_date_text);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
