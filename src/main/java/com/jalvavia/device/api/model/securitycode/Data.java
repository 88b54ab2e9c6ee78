/*
 * Wraps a single securityCode string with field-wise equality and a kotlinx.serialization
 * serializer, SecurityCodeDataSerializer, that maps it to the optional element security_code.
 * Decoding sets bit 1 when that element appears and passes the mask to the two-argument
 * constructor, which falls back to "" otherwise. Encoding omits the element only when the q_2.p
 * flag is false and the value is "".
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
import lf.y_2;

import mf.h_2;

@e_2
public final class Data {
    public static final Companion Companion = new Companion();
    public final String securityCode;

    public Data() {
        this(0);
    }

    /**
     * Default value: securityCode is "". This is the same default the serializer constructor uses
     * and c compares against, and SecurityCode builds its default data with this constructor.
     */
    public Data(int i) {
        securityCode = "";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public Data(int seen, String securityCode) {
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, SecurityCodeDataSerializer.descriptor);
            throw null;
        }
        // Bit 1 is the only element. When it is clear the field becomes "", and when it is set the
        // argument is kept even if null.
        if ((seen & 1) == 0) {
            this.securityCode = "";
        } else {
            this.securityCode = securityCode;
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
        if (!Intrinsics.areEqual(securityCode, data.securityCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With one field the hash is just that string's hash. It is 0 for null and also 0 for the
        // default "".
        return securityCode == null ? 0 : securityCode.hashCode();
    }

    @Override
    public final String toString() {
        return q_2.h("Data(securityCode=", securityCode, ")");
    }

    public static final class Companion {
        public final if_.b_2<Data> serializer() {
            return SecurityCodeDataSerializer.INSTANCE;
        }
    }

    public static final class SecurityCodeDataSerializer implements y_2 {
        public static final SecurityCodeDataSerializer INSTANCE = new SecurityCodeDataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares one optional element at index 0, which matches case 0 in e and the single
            // entry returned by d.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.securitycode.Data",
                    INSTANCE, 1);
            serialDescriptor.addElement("security_code", true);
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
            // Written when the q_2.p flag is true or securityCode differs from "". A null value is
            // unequal to "" and so is written.
            if (q_2.p("output", output, "serialDesc", descriptor, descriptor) || !Intrinsics.areEqual(value.securityCode, "")) {
                output.j(descriptor, 0, d1_2.a, value.securityCode);
            }
            output.b(descriptor);
        }

        @Override
        public final if_.b_2<?>[] d() {
            return new if_.b_2[]{b_2.Q(d1_2.a)};
        }

        @Override
        public final Object e(c decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kf.a_2 input = decoder.c(descriptor);
            input.G();
            int bitMask = 0;
            Object securityCode = null;

            boolean reading = true;
            while (reading) {
                // An index of -1 ends reading, 0 stores the value and sets bit 1, and any other
                // index throws UnknownFieldException. If security_code never appears, the mask
                // stays 0 and the constructor supplies "".
                int index = input.j(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        securityCode = input.K(descriptor, 0, d1_2.a, securityCode);
                        bitMask |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.b(descriptor);

            return new Data(bitMask, (String) securityCode);
        }
    }
}
