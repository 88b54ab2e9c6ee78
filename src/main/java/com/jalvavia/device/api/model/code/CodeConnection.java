/*
 * Holds a code connection reply made of an integer code, a list of Data entries and a message,
 * each optional, with defaults of 0, an empty list and an empty string. The nested Serializer
 * describes the three elements and encodes an instance, skipping fields that equal their defaults.
 * When decoding, it records which indices it met in a bit mask, and the four-argument constructor
 * reads that mask to pick each value or its default. Companion hands out that serializer, and
 * equals, hashCode and toString cover the same three fields.
 */
package com.jalvavia.device.api.model.code;

import g6.b_2;

import if_.e_2;

import java.util.List;

import kf.c;
import kf.d_2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import lf.d1_2;
import lf.f0_2;
import lf.y_2;

import mf.h_2;

import outline.Outlines;

@e_2
public final class CodeConnection {
    public static final Companion Companion = new Companion();
    public final Integer code;
    public final List<Data> data;
    public final String message;

    /**
     * Uses the same defaults that the mask constructor falls back to and that the encoder skips,
     * so a default instance encodes with no fields when neither the encodeDefaults flag nor
     * output.f is true.
     */
    public CodeConnection() {
        Integer zero = 0;
        EmptyList empty = EmptyList.INSTANCE;
        code = zero;
        data = empty;
        message = "";
    }

    /**
     * Bit 1 stands for code, 2 for data and 4 for message; a clear bit means the field was absent,
     * and its default is used while the passed argument is ignored. For example, a mask of 5 keeps
     * code and message and sets data to the empty list.
     */
    public CodeConnection(int seenFields, Integer code, String message, List data) {
        // Missing-field check of the generated constructor; no field is required, so it never fires
        if ((seenFields & 0) != 0) {
            b_2.u0(seenFields, 0, Serializer.descriptor);
            throw null;
        }
        this.code = (seenFields & 1) == 0 ? Integer.valueOf(0) : code;
        if ((seenFields & 2) == 0) {
            this.data = EmptyList.INSTANCE;
        } else {
            this.data = data;
        }
        if ((seenFields & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodeConnection)) {
            return false;
        }
        CodeConnection connection = (CodeConnection) o;
        if (!Intrinsics.areEqual(code, connection.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, connection.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, connection.message)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based hash over the three fields, counting null as 0. For the default instance
     * it gives (0*31 + 1)*31 + 0 = 31, since an empty list hashes to 1 and an empty string to 0.
     */
    @Override
    public final int hashCode() {
        Integer code = this.code;
        int result = (code == null ? 0 : code.hashCode()) * 31;
        List<Data> data = this.data;
        int result1 = (result + (data == null ? 0 : data.hashCode())) * 31;
        String message = this.message;
        return result1 + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer code = this.code;
        List<Data> data = this.data;
        String message = this.message;
        return Outlines.appendAndBuild(new StringBuilder().append("CodeConnection(code=").append(code).append(", data=").append(data)
                .append(", message="), message, ")");
    }

    public static final class Companion {
        public final if_.b_2<CodeConnection> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements y_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order here fixes the indices 0, 1 and 2 that encode, decode and the child
            // serializer array all use; each element is added as optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.code.CodeConnection",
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
        public final void c(d_2 encoder, Object o) {
            CodeConnection value = (CodeConnection) o;
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            h_2 output = encoder.c(desc);
            boolean encodeDefaults = Outlines.checkShouldEncodeDefault("output", output, "serialDesc", desc, desc);
            // A null code is still written, because only a non-null zero counts as the default.
            Integer code;
            boolean encodeCode;
            // Default values are only written when the output asks for them
            if (!encodeDefaults && (code = value.code) != null && code.intValue() == 0) {
                encodeCode = false;
            } else {
                encodeCode = true;
            }
            if (encodeCode) {
                output.j(desc, 0, f0_2.a, value.code);
            }
            // Data and message test output.f in place of the shared flag, so each is written when
            // it returns true or when the field differs from the empty list or the empty string.
            if (output.f(desc) || !Intrinsics.areEqual(value.data, EmptyList.INSTANCE)) {
                output.j(desc, 1, new lf.e_2(Data.Serializer.INSTANCE, 0), value.data);
            }
            if (output.f(desc) || !Intrinsics.areEqual(value.message, "")) {
                output.j(desc, 2, d1_2.a, value.message);
            }
            output.b(desc);
        }

        @Override
        public final if_.b_2<?>[] d() {
            // Gives the child serializers in element order: code, list of Data, message.
            return new if_.b_2[]{b_2.Q(f0_2.a), b_2.Q(new lf.e_2(Data.Serializer.INSTANCE, 0)), b_2.Q(d1_2.a)};
        }

        @Override
        public final Object e(c decoder) {
            PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            kf.a_2 input = decoder.c(desc);
            input.G();
            Object data = null;
            boolean reading = true;
            Object message = null;
            Object code = null;
            int seenFields = 0;
            while (reading) {
                // Index -1 ends the loop, and any index other than 0, 1 or 2 throws
                // UnknownFieldException. A repeated index replaces the held value with K's result
                // and sets the same bit again.
                int index = input.j(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            message = input.K(desc, 2, d1_2.a, message);
                            seenFields |= 4;
                            continue;
                        }
                        Data.Serializer elementSerializer = Data.Serializer.INSTANCE;
                        data = input.K(desc, 1, new lf.e_2(elementSerializer, 0), data);
                        seenFields |= 2;
                        continue;
                    }
                    code = input.K(desc, 0, f0_2.a, code);
                    seenFields |= 1;
                    continue;
                }
                reading = false;
            }
            input.b(desc);
            // Fields never read stay null here, but the constructor replaces them with defaults
            // because their mask bits are clear.
            Integer codeValue = (Integer) code;
            List dataList = (List) data;
            String messageValue = (String) message;
            return new CodeConnection(seenFields, codeValue, messageValue, dataList);
        }
    }
}
