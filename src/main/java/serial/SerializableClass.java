package serial;

/** Second name of {@link if_.e_2} (kotlinx.serialization's {@code @Serializable}). */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SerializableClass {
}
