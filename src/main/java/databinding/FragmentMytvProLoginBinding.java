package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;

/** Binding of fragment_mytv_pro_login (the login screen). */
public class FragmentMytvProLoginBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView versionText;
    @NonNull public final AppCompatTextView macText;
    @NonNull public final MaterialButton connectButton;
    @NonNull public final MaterialButton exitButton;

    public FragmentMytvProLoginBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        versionText = root.findViewById(R.id.version_text);
        macText = root.findViewById(R.id.mac_text);
        connectButton = root.findViewById(R.id.connect_button);
        exitButton = root.findViewById(R.id.exit_button);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
}
