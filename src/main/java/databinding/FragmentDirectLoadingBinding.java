/*
 * Binds the direct login screen's root view and looks up its title view by id once, at
 * construction.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_direct_loading (the direct login screen). */
public class FragmentDirectLoadingBinding extends HandWrittenBinding {
    public final AppCompatTextView title;

    public FragmentDirectLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null if the inflated layout has no view with R.id.title.
        title = root.findViewById(R.id.title);
        setRootTag(root);
    }
}
