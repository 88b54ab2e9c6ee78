package coding;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** Second name of {@link kf.a_2} (CompositeDecoder), with its members' readable names. */
public final class StructureDecoder extends kf.a_2 {
    public StructureDecoder(CompositeDecoder input) {
        super(input);
    }

    public boolean decodeSequentially() {
        return G();
    }

    public int decodeElementIndex(SerialDescriptor descriptor) {
        return j(descriptor);
    }

    @SuppressWarnings("rawtypes")
    public Object decodeNullable(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return K(descriptor, index, deserializer, previous);
    }

    public void end(SerialDescriptor descriptor) {
        b(descriptor);
    }
}
