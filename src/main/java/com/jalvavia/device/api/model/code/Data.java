/*
 * Holds one url string and carries its own kotlinx.serialization serializer. Decoding collects a
 * bit mask of the elements it saw and passes it to the two-argument constructor, which falls back
 * to "" when url was absent. Encoding may leave out a url equal to that default. equals, hashCode
 * and toString depend on url alone.
 */
package com.jalvavia.device.api.model.code;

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

/**
 * One connection that the device service holds for this device (an element of CodeConnection's
 * data): the portal url it was registered with. The field is optional and defaults to "".
 */
@e_2
public final class Data {
    public static final Companion Companion = new Companion();
    public final String url;

    public Data() {
        this(0);
    }

    // The int argument is never read; it only yields an instance whose url is "".
    public Data(int i) {
        url = "";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public Data(int seen, String url) {
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, Serializer.descriptor);
            throw null;
        }
        // Bit 1 marks url as present; otherwise "" is used.
        if ((seen & 1) == 0) {
            this.url = "";
        } else {
            this.url = url;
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
        if (!Intrinsics.areEqual(url, data.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null url hashes to 0, which agrees with equals, since Intrinsics.areEqual treats two
        // null urls as equal.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public final String toString() {
        return q_2.h("Data(url=", url, ")");
    }

    public static final class Companion {
        public final if_.b_2<Data> serializer() {
            // Returns the single Serializer instance rather than a new one per call.
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements y_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.code.Data",
                    INSTANCE, 1);
            // true marks url as optional, so input without it still decodes; the 1 passed above is
            // the descriptor's element count.
            serialDescriptor.addElement("url", true);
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
            // A url equal to the default "" is written only when the q_2.p check returns true; any
            // other url is always written as element 0.
            if (q_2.p("output", output, "serialDesc", descriptor, descriptor) || !Intrinsics.areEqual(value.url, "")) {
                output.j(descriptor, 0, d1_2.a, value.url);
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
            Object url = null;

            boolean reading = true;
            while (reading) {
                // -1 ends the loop, index 0 reads url and sets bit 1, and any other index throws
                // UnknownFieldException. For example, an object with no url leaves bitMask 0, so
                // the constructor stores ""; one with url "x" gives bitMask 1 and url "x".
                int index = input.j(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        url = input.K(descriptor, 0, d1_2.a, url);
                        bitMask |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.b(descriptor);

            // When url never appeared it is still null here, but bitMask 0 makes the constructor
            // ignore it and use "".
            return new Data(bitMask, (String) url);
        }
    }
}
