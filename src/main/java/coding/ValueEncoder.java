package coding;

import json.StructureEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** Second name of {@link kf.d_2} (Encoder), with its members' real names. */
public final class ValueEncoder extends kf.d_2 {
    public ValueEncoder(Encoder encoder) {
        super(encoder);
    }

    public StructureEncoder begin(SerialDescriptor descriptor) {
        return new StructureEncoder(encoder.beginStructure(descriptor));
    }

    public void encodeEnum(SerialDescriptor descriptor, int index) {
        encoder.encodeEnum(descriptor, index);
    }
}
