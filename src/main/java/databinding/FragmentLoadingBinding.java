/*
 * Looks up the loading layout's title view once, when the binding is built, then tags the root
 * with this binding; title is null if the layout has no such id.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_loading (the loading screen). */
public class FragmentLoadingBinding extends HandWrittenBinding {
    public final AppCompatTextView title;

    public FragmentLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
        setRootTag(root);
    }
}
