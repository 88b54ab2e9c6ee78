package coding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** Second name of {@link kf.c} (Decoder), with its members' real names. */
public final class ValueDecoder extends kf.c {
    public ValueDecoder(Decoder decoder) {
        super(decoder);
    }

    public StructureDecoder begin(SerialDescriptor descriptor) {
        return new StructureDecoder(decoder.beginStructure(descriptor));
    }

    public int decodeEnum(SerialDescriptor descriptor) {
        return decoder.decodeEnum(descriptor);
    }
}
