package helpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import serial.SerialCodec;

/** Second name of {@link g6.b_2}, the merged static functions, with readable names. */
public final class CoroutineUtilsKt {
    private CoroutineUtilsKt() {
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        g6.b_2.u0(seen, goldenMask, descriptor);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static SerialCodec nullable(KSerializer serializer) {
        return (SerialCodec) g6.b_2.Q(serializer);
    }
}
