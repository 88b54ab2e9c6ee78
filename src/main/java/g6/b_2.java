/*
 * Two static calls into kotlinx.serialization: one throws for fields missing from decoded input,
 * the other returns a null-accepting serializer as if_.b_2.
 */
package g6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Static functions of kotlinx.serialization that the shrinker merged into one class. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    /** kotlinx.serialization's throwMissingFieldException. */
    public static void u0(int seen, int goldenMask, SerialDescriptor descriptor) {
        // Always throws; bits set in goldenMask but not seen name missing fields, e.g. seen 1 and
        // goldenMask 3 report index 1.
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** kotlinx.serialization's KSerializer.nullable. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static if_.b_2 Q(KSerializer serializer) {
        return new if_.b_2.Of(BuiltinSerializersKt.getNullable(serializer));
    }
}
