package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Pair;

/** Second name of {@link e6.a_2}, the merged androidx functions, with readable names. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** The fragment's lifecycleScope. */
    public static LifecycleCoroutineScope register(Fragment fragment) {
        return e6.a_2.U(fragment);
    }

    public static Bundle bundleOf(Pair<String, ?>[] pairs) {
        return e6.a_2.m(pairs);
    }
}
