package a4;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Code sequences that the shrinker moved out of the models into one class of statics. */
public final class q_2 {
    private q_2() {
    }

    /** The head of a generated serializer's write: null checks, then "encode element 0's default?". */
    public static boolean p(String outputName, mf.h_2 output, String descriptorName, SerialDescriptor descriptor, Object unused) {
        Intrinsics.checkNotNullParameter(output, outputName);
        Intrinsics.checkNotNullParameter(descriptor, descriptorName);
        return output.f(descriptor);
    }

    public static String j(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String h(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
