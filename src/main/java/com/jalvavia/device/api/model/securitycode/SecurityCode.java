/*
 * Models a security-code response made of an integer code, a nested securitycode Data and a
 * message string, with field-wise equality and a kotlinx.serialization serializer nested as
 * SecurityCodeSerializer. It matches the login Login class element for element, but its data
 * element goes through Data.SecurityCodeDataSerializer from this package. Decoding gathers present
 * elements into a bit mask for the four-argument constructor, which fills in 0, new Data(0) or ""
 * for anything absent. Encoding writes an element when a flag from q_2.p or output.f is true or
 * its value differs from that default.
 */
package com.jalvavia.device.api.model.securitycode;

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
public final class SecurityCode {
    public static final Companion Companion = new Companion();
    public final Integer code;
    public final Data data;
    public final String message;

    /**
     * Builds the default: code 0, a fresh securitycode Data(0) with an empty securityCode, and
     * message "".
     */
    public SecurityCode() {
        Integer code = 0;
        Data data = new Data(0);
        this.code = code;
        this.data = data;
        message = "";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public SecurityCode(int seen, Integer code, Data data, String message) {
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, SecurityCodeSerializer.descriptor);
            throw null;
        }
        // Bits 1, 2 and 4 stand for code, data and message. A clear bit yields the no-argument
        // constructor's default, and a set bit keeps the argument even if it is null.
        this.code = (seen & 1) == 0 ? Integer.valueOf(0) : code;
        if ((seen & 2) == 0) {
            this.data = new Data(0);
        } else {
            this.data = data;
        }
        if ((seen & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecurityCode)) {
            return false;
        }
        SecurityCode securityCode = (SecurityCode) other;
        if (!Intrinsics.areEqual(code, securityCode.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, securityCode.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, securityCode.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based fold. For the default value, code 0, Data(0) and message "" each hash to
        // 0, so the result is 0.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        result = (result + (data == null ? 0 : data.hashCode())) * 31;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return q_2.j(new StringBuilder().append("SecurityCode(code=").append(code).append(", data=").append(data)
                .append(", message="), message, ")");
    }

    public static final class Companion {
        public final if_.b_2<SecurityCode> serializer() {
            return SecurityCodeSerializer.INSTANCE;
        }
    }

    public static final class SecurityCodeSerializer implements y_2 {
        public static final SecurityCodeSerializer INSTANCE = new SecurityCodeSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares element names code, data and message at indices 0 to 2, all optional. The
            // same indices drive c, d, e and the bit mask.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.securitycode.SecurityCode",
                    INSTANCE, 3);
            serialDescriptor.addElement("code", true);
            serialDescriptor.addElement("data", true);
            serialDescriptor.addElement("message", true);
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
            SecurityCode value = (SecurityCode) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            h_2 output = encoder.c(descriptor);
            boolean encodeDefaults = q_2.p("output", output, "serialDesc", descriptor, descriptor);
            // null is tested before intValue(), so a null code is written rather than throwing.
            // Only a code of 0 can be omitted.
            if (encodeDefaults || value.code == null || value.code.intValue() != 0) {
                output.j(descriptor, 0, f0_2.a, value.code);
            }
            // Compared with a new Data(0) through Data.equals, so a data whose securityCode is ""
            // is left out unless output.f returns true. A null data is written.
            if (output.f(descriptor) || !Intrinsics.areEqual(value.data, new Data(0))) {
                output.j(descriptor, 1, Data.SecurityCodeDataSerializer.INSTANCE, value.data);
            }
            if (output.f(descriptor) || !Intrinsics.areEqual(value.message, "")) {
                output.j(descriptor, 2, d1_2.a, value.message);
            }
            output.b(descriptor);
        }

        @Override
        public final if_.b_2<?>[] d() {
            // Lists the element serializers in index order. Index 1 uses
            // Data.SecurityCodeDataSerializer, the same one the read loop uses at index 1.
            return new if_.b_2[]{
                    b_2.Q(f0_2.a),
                    b_2.Q(Data.SecurityCodeDataSerializer.INSTANCE),
                    b_2.Q(d1_2.a),
            };
        }

        @Override
        public final Object e(c decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kf.a_2 input = decoder.c(descriptor);
            input.G();
            int bitMask = 0;
            Object code = null;
            Object data = null;
            Object message = null;

            boolean reading = true;
            while (reading) {
                // An index of -1 ends reading, and 0 to 2 store the value and set bit 1, 2 or 4.
                // Any other index throws UnknownFieldException.
                int index = input.j(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        code = input.K(descriptor, 0, f0_2.a, code);
                        bitMask |= 1;
                        break;
                    case 1:
                        data = input.K(descriptor, 1, Data.SecurityCodeDataSerializer.INSTANCE, data);
                        bitMask |= 2;
                        break;
                    case 2:
                        message = input.K(descriptor, 2, d1_2.a, message);
                        bitMask |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.b(descriptor);

            // Example: input holding only data produces bitMask 2, so code becomes 0 and message
            // "" while data keeps the decoded value.
            return new SecurityCode(bitMask, (Integer) code, (Data) data, (String) message);
        }
    }
}
