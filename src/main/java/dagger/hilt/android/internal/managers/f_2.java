/*
 * Lazily builds one FragmentComponent per fragment from the application's container and caches it.
 * A static helper walks a context's wrapper chain down to its Activity.
 */
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import application.FragmentComponent;
import com.jalvavia.mytv.Hilt_MyTvApplication;

/**
 * Hilt's FragmentComponentManager under its obfuscated name: {@code a} generatedComponent (the
 * fragment's component over the app container), {@code c} findActivity.
 */
public final class f_2 {
    private final Fragment fragment;
    private FragmentComponent component;

    public f_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object a() {
        // The component is built on the first call only, and later calls return the same instance.
        // The fragment must be attached, since requireActivity throws otherwise, and the
        // application must be a Hilt_MyTvApplication or the cast fails.
        if (component == null) {
            Hilt_MyTvApplication application = (Hilt_MyTvApplication) fragment.requireActivity().getApplication();
            component = new FragmentComponent(application.getContainer(), fragment);
        }
        return component;
    }

    public static Activity c(Context context) {
        // Unwraps, for example, a ViewComponentManager$FragmentContextWrapper to the Activity
        // beneath it. If the chain ends in a context that is not an Activity, the cast below
        // throws ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
