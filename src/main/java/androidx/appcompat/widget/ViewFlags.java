package androidx.appcompat.widget;

/** A start-up flag the application reads once, for its class initialisation. */
public final class ViewFlags {
    public static final int enabled = 1;

    private ViewFlags() {
    }
}
