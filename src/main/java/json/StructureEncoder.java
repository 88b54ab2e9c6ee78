package json;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** Second name of {@link mf.h_2} (CompositeEncoder), with its members' readable names. */
public final class StructureEncoder extends mf.h_2 {
    public StructureEncoder(CompositeEncoder output) {
        super(output);
    }

    @SuppressWarnings("rawtypes")
    public void encodeNullable(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        j(descriptor, index, serializer, value);
    }

    public boolean shouldEncodeDefaults(SerialDescriptor descriptor) {
        return f(descriptor);
    }

    public void end(SerialDescriptor descriptor) {
        b(descriptor);
    }
}
