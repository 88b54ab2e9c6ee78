package kf;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** kotlinx.serialization's Decoder under its obfuscated name: {@code c} is beginStructure. */
public class c {
    protected final Decoder decoder;

    public c(Decoder decoder) {
        this.decoder = decoder;
    }

    public final a_2 c(SerialDescriptor descriptor) {
        return new a_2(decoder.beginStructure(descriptor));
    }
}
