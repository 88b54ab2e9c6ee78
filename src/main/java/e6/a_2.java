package e6;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;

/** Static functions of androidx that the shrinker merged into one class. */
public final class a_2 {
    private a_2() {
    }

    /** LifecycleOwner.lifecycleScope. */
    public static LifecycleCoroutineScope U(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** bundleOf(pairs). */
    public static Bundle m(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
