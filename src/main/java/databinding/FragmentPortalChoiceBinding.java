/*
 * Finds the portal choice layout's three choice buttons and its connect button by id once, at
 * construction, then tags the root with this binding.
 */
package databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_portal_choice (the portal choice dialog). */
public class FragmentPortalChoiceBinding extends HandWrittenBinding {
    public final MaterialButton firstChoiceButton;
    public final MaterialButton secondChoiceButton;
    public final MaterialButton thirdChoiceButton;
    public final MaterialButton connectButton;

    public FragmentPortalChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        firstChoiceButton = root.findViewById(R.id.first_choice_button);
        secondChoiceButton = root.findViewById(R.id.second_choice_button);
        thirdChoiceButton = root.findViewById(R.id.third_choice_button);
        // The same id name as the login screen's connect button; the lookup searches only under
        // this root, so the two layouts' buttons stay apart.
        connectButton = root.findViewById(R.id.connect_button);
        setRootTag(root);
    }
}
