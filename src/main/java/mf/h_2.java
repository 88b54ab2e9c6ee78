package mf;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * kotlinx.serialization's CompositeEncoder under its obfuscated name: {@code j} is
 * encodeNullableSerializableElement, {@code f} shouldEncodeElementDefault, {@code b} endStructure.
 * The shrinker dropped f's element index; the generated serializers ask it once per element, in
 * element order, so the index is counted here.
 */
public class h_2 {
    private final CompositeEncoder output;
    private int element;

    public h_2(CompositeEncoder output) {
        this.output = output;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void j(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public final boolean f(SerialDescriptor descriptor) {
        return output.shouldEncodeElementDefault(descriptor, element++);
    }

    public final void b(SerialDescriptor descriptor) {
        output.endStructure(descriptor);
    }
}
