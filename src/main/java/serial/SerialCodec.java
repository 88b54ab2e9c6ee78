package serial;

/** Second name of {@link if_.b_2} (KSerializer). */
public interface SerialCodec<T> extends if_.b_2<T> {
}
