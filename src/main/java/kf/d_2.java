package kf;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** kotlinx.serialization's Encoder under its obfuscated name: {@code c} is beginStructure. */
public class d_2 {
    protected final Encoder encoder;

    public d_2(Encoder encoder) {
        this.encoder = encoder;
    }

    public final mf.h_2 c(SerialDescriptor descriptor) {
        return new mf.h_2(encoder.beginStructure(descriptor));
    }
}
