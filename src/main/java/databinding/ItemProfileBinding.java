/*
 * Finds a profile card's container and name text once, at construction, then tags the root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of item_profile (a profile card). */
public class ItemProfileBinding extends HandWrittenBinding {
    public final View profileContainer;
    public final AppCompatTextView nameText;

    public ItemProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Kept as a plain View, so callers get only View's methods without a cast.
        profileContainer = root.findViewById(R.id.profile_container);
        nameText = root.findViewById(R.id.name_text);
        setRootTag(root);
    }
}
