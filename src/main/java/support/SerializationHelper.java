package support;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Second name of {@link a4.q_2#p}, the outlined head of a generated serializer's write. */
public final class SerializationHelper {
    private SerializationHelper() {
    }

    public static boolean shouldEncode(String outputName, mf.h_2 output, String descriptorName, SerialDescriptor descriptor, Object unused) {
        return a4.q_2.p(outputName, output, descriptorName, descriptor, unused);
    }
}
