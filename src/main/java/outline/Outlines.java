package outline;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Second name of {@link a4.q_2}, the outlined code sequences, with readable names. */
public final class Outlines {
    private Outlines() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return a4.q_2.j(builder, value, suffix);
    }

    public static boolean checkShouldEncodeDefault(String outputName, mf.h_2 output, String descriptorName, SerialDescriptor descriptor, Object unused) {
        return a4.q_2.p(outputName, output, descriptorName, descriptor, unused);
    }
}
