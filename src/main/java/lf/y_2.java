package lf;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * kotlinx.serialization's GeneratedSerializer under its obfuscated name: {@code a} getDescriptor,
 * {@code c} serialize, {@code d} childSerializers, {@code e} deserialize; {@code b} is an empty
 * leftover of the shrinker that the library never calls.
 */
public interface y_2<T> extends if_.b_2<T>, GeneratedSerializer<T> {
    SerialDescriptor a();

    void b();

    void c(kf.d_2 encoder, Object value);

    if_.b_2<?>[] d();

    Object e(kf.c decoder);

    @Override
    default SerialDescriptor getDescriptor() {
        return a();
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        c(new kf.d_2(encoder), value);
    }

    @SuppressWarnings("unchecked")
    @Override
    default T deserialize(Decoder decoder) {
        return (T) e(new kf.c(decoder));
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return d();
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }
}
