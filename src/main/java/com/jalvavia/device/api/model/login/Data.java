/*
 * Holds a login payload of four fields (apiToken, censored, deviceId, status) as an immutable
 * value with field-wise equality, and moves it to and from kotlinx.serialization through the
 * nested DataSerializer. Decoding reads elements by index and records each one seen in a bit mask.
 * It hands that mask to the five-argument constructor, which fills any unseen field with its
 * default. Encoding writes a field when a flag from q_2.p or output.f is true or when the value
 * differs from that same default, so the defaults here and in c must stay in step.
 */
package com.jalvavia.device.api.model.login;

import a4.q_2;

import g6.b_2;

import if_.e_2;

import kf.c;
import kf.d_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import lf.d1_2;
import lf.f0_2;
import lf.y_2;

import mf.h_2;

@e_2
public final class Data {
    public static final Companion Companion = new Companion();
    public final String apiToken;
    public final Boolean censored;
    public final Integer deviceId;
    public final Boolean status;

    public Data() {
        this(0);
    }

    /**
     * Builds the all-default value: apiToken "", deviceId 0, and censored and status both
     * Boolean.FALSE. Status is copied from censored, so both hold the same FALSE instance. Login
     * builds its default data with this constructor and compares against it.
     */
    public Data(int i) {
        Boolean censored = Boolean.FALSE;
        Integer deviceId = 0;
        apiToken = "";
        this.censored = censored;
        this.deviceId = deviceId;
        status = this.censored;
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public Data(int seen, String apiToken, Boolean censored, Integer deviceId, Boolean status) {
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, DataSerializer.descriptor);
            throw null;
        }
        // Bit 1 stands for element 0 (api_token), and bits 2, 4 and 8 below stand for elements 1,
        // 2 and 3. A set bit keeps the argument even when it is null. A clear bit gives the same
        // default as Data(int).
        this.apiToken = (seen & 1) == 0 ? "" : apiToken;
        if ((seen & 2) == 0) {
            this.censored = Boolean.FALSE;
        } else {
            this.censored = censored;
        }
        if ((seen & 4) == 0) {
            this.deviceId = 0;
        } else {
            this.deviceId = deviceId;
        }
        if ((seen & 8) == 0) {
            this.status = Boolean.FALSE;
        } else {
            this.status = status;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Data)) {
            return false;
        }
        Data data = (Data) other;
        // Intrinsics.areEqual accepts null on either side, so two values holding null in the same
        // field count as equal.
        if (!Intrinsics.areEqual(apiToken, data.apiToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(censored, data.censored)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceId, data.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, data.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31, counting null as 0. For the default value (""
        // hashes to 0, FALSE to 1237, 0 to 0) the steps give 0, 38347, 1188757 and finally
        // 1189994.
        int result = (apiToken == null ? 0 : apiToken.hashCode()) * 31;
        result = (result + (censored == null ? 0 : censored.hashCode())) * 31;
        result = (result + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Data(apiToken=" + apiToken + ", censored=" + censored + ", deviceId=" + deviceId + ", status=" + status + ")";
    }

    public static final class Companion {
        public final if_.b_2<Data> serializer() {
            return DataSerializer.INSTANCE;
        }
    }

    public static final class DataSerializer implements y_2 {
        public static final DataSerializer INSTANCE = new DataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order 0 to 3 here is the order used by c, d, e and the bit mask, so
            // reordering one means reordering all. Every element is added as optional, which
            // matches the defaults the constructor supplies.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.login.Data",
                    INSTANCE, 4);
            serialDescriptor.addElement("api_token", true);
            serialDescriptor.addElement("censored", true);
            serialDescriptor.addElement("device_id", true);
            serialDescriptor.addElement("status", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor a() {
            return descriptor;
        }

        @Override
        public final void b() {}

        @Override
        public final void c(d_2 encoder, Object obj) {
            Data value = (Data) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            h_2 output = encoder.c(descriptor);
            // Element 0 is written when the q_2.p flag is true or apiToken is not "". The other
            // fields apply the same flag-or-non-default test using output.f.
            boolean encodeDefaults = q_2.p("output", output, "serialDesc", descriptor, descriptor);
            if (encodeDefaults || !Intrinsics.areEqual(value.apiToken, "")) {
                output.j(descriptor, 0, d1_2.a, value.apiToken);
            }
            if (output.f(descriptor) || !Intrinsics.areEqual(value.censored, Boolean.FALSE)) {
                output.j(descriptor, 1, lf.h_2.a, value.censored);
            }
            // The null test comes before intValue(), so a null deviceId is written instead of
            // throwing. Only a deviceId of exactly 0 can be left out.
            if (output.f(descriptor) || value.deviceId == null || value.deviceId.intValue() != 0) {
                output.j(descriptor, 2, f0_2.a, value.deviceId);
            }
            if (output.f(descriptor) || !Intrinsics.areEqual(value.status, Boolean.FALSE)) {
                output.j(descriptor, 3, lf.h_2.a, value.status);
            }
            output.b(descriptor);
        }

        @Override
        public final if_.b_2<?>[] d() {
            // Returns one serializer per element in descriptor order, each passed through b_2.Q.
            // These are the same serializers that c and e use for each index, and the boolean one
            // serves both censored and status.
            lf.h_2 booleanSerializer = lf.h_2.a;
            return new if_.b_2[]{
                    b_2.Q(d1_2.a),
                    b_2.Q(booleanSerializer),
                    b_2.Q(f0_2.a),
                    b_2.Q(booleanSerializer),
            };
        }

        @Override
        public final Object e(c decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kf.a_2 input = decoder.c(descriptor);
            input.G();
            // bitMask gains one bit per element read. Locals left unread stay null, but the
            // constructor replaces them with defaults because their bits are clear.
            int bitMask = 0;
            Object apiToken = null;
            Object censored = null;
            Object deviceId = null;
            Object status = null;

            boolean reading = true;
            while (reading) {
                // An index of -1 ends the loop, 0 to 3 match the descriptor, and any other index
                // throws UnknownFieldException. The previous value is passed back to input.K, and
                // a repeated element sets the same bit again, leaving the mask unchanged.
                int index = input.j(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        apiToken = input.K(descriptor, 0, d1_2.a, apiToken);
                        bitMask |= 1;
                        break;
                    case 1:
                        censored = input.K(descriptor, 1, lf.h_2.a, censored);
                        bitMask |= 2;
                        break;
                    case 2:
                        deviceId = input.K(descriptor, 2, f0_2.a, deviceId);
                        bitMask |= 4;
                        break;
                    case 3:
                        status = input.K(descriptor, 3, lf.h_2.a, status);
                        bitMask |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.b(descriptor);

            // Example: input carrying only api_token and status ends with bitMask 1 | 8 = 9, so
            // censored becomes FALSE and deviceId becomes 0.
            return new Data(bitMask, (String) apiToken, (Boolean) censored, (Integer) deviceId, (Boolean) status);
        }
    }
}
