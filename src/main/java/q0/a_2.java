package q0;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data binding's TextViewBindingAdapter under its obfuscated name: {@code a} is setText. */
public final class a_2 {
    private a_2() {
    }

    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
