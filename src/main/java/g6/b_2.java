package g6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Static functions of several libraries that the shrinker merged into one class. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    /** kotlinx.serialization's throwMissingFieldException. */
    public static void u0(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** kotlinx.serialization's KSerializer.nullable. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static if_.b_2 Q(KSerializer serializer) {
        return new if_.b_2.Of(BuiltinSerializersKt.getNullable(serializer));
    }

    /** kotlinx.coroutines' launch with its defaults (mask bit 1: no context given; the start is always the default). */
    public static kotlinx.coroutines.Job a0(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Hilt's Preconditions.checkState. */
    public static void v(boolean state, String message) {
        dagger.hilt.internal.Preconditions.checkState(state, message);
    }
}
