package plugin;

import coding.ValueDecoder;
import coding.ValueEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Second name of {@link lf.y_2} (GeneratedSerializer), with readable member names; its
 * serialize/deserialize take the readable encoder and decoder, and initDescriptor is the same
 * empty leftover as y_2's {@code b}.
 */
public interface PluginSerializer<T> extends serial.SerialCodec<T>, GeneratedSerializer<T> {
    void initDescriptor();

    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(ValueDecoder decoder);

    @Override
    default void serialize(Encoder encoder, T value) {
        serialize(new ValueEncoder(encoder), value);
    }

    @SuppressWarnings("unchecked")
    @Override
    default T deserialize(Decoder decoder) {
        return (T) deserialize(new ValueDecoder(decoder));
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }
}
