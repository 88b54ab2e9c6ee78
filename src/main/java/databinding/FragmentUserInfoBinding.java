/*
 * Finds the account screen's start and expiry date text views once, at construction, and tags the
 * root with this binding; it sets no text itself, so callers fill both.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.mytv.pro.general.R;

/** Binding of fragment_user_info (the account information screen). */
public class FragmentUserInfoBinding extends HandWrittenBinding {
    public final AppCompatTextView startDateText;
    public final AppCompatTextView expireDateText;

    public FragmentUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        startDateText = root.findViewById(R.id.start_date_text);
        expireDateText = root.findViewById(R.id.expire_date_text);
        setRootTag(root);
    }
}
