package helpers;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;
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

    public static KSerializer<Object> serializer(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
