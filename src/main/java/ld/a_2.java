package ld;

import android.content.Context;

/** Hilt's FragmentGetContextFix under its obfuscated name: {@code a} isFragmentGetContextFixDisabled. */
public final class a_2 {
    private a_2() {
    }

    /** The fix stays on: a detached fragment has no context. */
    public static boolean a(Context context) {
        return false;
    }
}
