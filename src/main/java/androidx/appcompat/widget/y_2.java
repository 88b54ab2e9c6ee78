package androidx.appcompat.widget;

/** A string concatenation the shrinker moved out of a binding (outlined): {@code e} is text followed by a number. */
public final class y_2 {
    private y_2() {
    }

    public static String e(String text, int number) {
        return text + number;
    }
}
