package qd;

/** Hilt's GeneratedComponentManager under its obfuscated name: {@code a} generatedComponent. */
public interface b_2 {
    Object a();
}
