package if_;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** kotlinx.serialization's KSerializer under its obfuscated name. */
public interface b_2<T> extends KSerializer<T> {

    /** A library serializer seen under this name: every call goes to it. */
    class Of<T> implements b_2<T> {
        private final KSerializer<T> serializer;

        public Of(KSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serializer.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, T value) {
            serializer.serialize(encoder, value);
        }

        @Override
        public T deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }
    }
}
