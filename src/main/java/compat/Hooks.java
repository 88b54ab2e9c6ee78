package compat;

/** Start-up hooks: the configuration holder the application reads once. */
public final class Hooks {
    public static final Config.Holder holder = new Config.Holder();

    private Hooks() {
    }
}
