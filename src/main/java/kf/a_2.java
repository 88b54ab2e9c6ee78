/*
 * Lets a generated deserializer read one structure through a kotlinx.serialization
 * CompositeDecoder, passing each call and its arguments straight through. The library's order
 * applies. If G returns true, the elements are read in a row. Otherwise j is asked for the next
 * index until it returns CompositeDecoder.DECODE_DONE. b ends the structure.
 */
package kf;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * kotlinx.serialization's CompositeDecoder under its obfuscated name: {@code G}
 * decodeSequentially, {@code j} decodeElementIndex, {@code K} decodeNullableSerializableElement,
 * {@code b} endStructure.
 */
public class a_2 {
    private final CompositeDecoder input;

    public a_2(CompositeDecoder input) {
        this.input = input;
    }

    public final boolean G() {
        return input.decodeSequentially();
    }

    public final int j(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object K(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return input.decodeNullableSerializableElement(descriptor, index, deserializer, previous);
    }

    public final void b(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }
}
