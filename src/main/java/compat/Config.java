package compat;

/** Start-up configuration whose holder the application reads once, for its class initialisation. */
public final class Config {
    private Config() {
    }

    public static final class Holder {
    }
}
