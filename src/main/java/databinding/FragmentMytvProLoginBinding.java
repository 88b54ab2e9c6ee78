/*
 * Finds the login layout's two text views and two buttons by id once, at construction, then tags
 * the root with this binding so the binding can be found again from the view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mytv.pro.general.R;

/** Binding of fragment_mytv_pro_login (the login screen). */
public class FragmentMytvProLoginBinding extends HandWrittenBinding {
    /**
     * Marked non-null, so the layout must hold all four ids: findViewById returns null for any it
     * lacks.
     */
    @NonNull public final AppCompatTextView versionText;
    @NonNull public final AppCompatTextView macText;
    @NonNull public final MaterialButton connectButton;
    @NonNull public final MaterialButton exitButton;

    public FragmentMytvProLoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        versionText = root.findViewById(R.id.version_text);
        macText = root.findViewById(R.id.mac_text);
        connectButton = root.findViewById(R.id.connect_button);
        exitButton = root.findViewById(R.id.exit_button);
        setRootTag(root);
    }
}
