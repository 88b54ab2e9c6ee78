/*
 * WebAddress holds a numeric code, a list of Data entries and a message, and serializes them the
 * same way Data does. The decoder fills a three-bit mask while reading elements. It then passes
 * the values to a constructor that substitutes 0, an empty list or "" for anything absent. Each
 * Data item in the list is read and written through Data's own serializer, wrapped in a list
 * serializer. The encoder can omit a field equal to its default, which the constructor restores on
 * decoding.
 */
package com.jalvavia.device.api.model.web;

import a4.q_2;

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

@e_2
public final class WebAddress {
    public static final Companion Companion = new Companion();
    public final Integer code;
    /**
     * Defaults to EmptyList.INSTANCE; a decoded list, or a decoded null, replaces it as given.
     */
    public final List<Data> data;
    public final String message;

    public static final class Companion {
        public final if_.b_2<WebAddress> serializer() {
            return WebAddressSerializer.instance;
        }
    }

    /**
     * Indexes 0, 1 and 2 are code, data and message, and every branch below depends on that order.
     */
    public static final class WebAddressSerializer implements y_2 {
        public static final WebAddressSerializer instance = new WebAddressSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.web.WebAddress", instance, 3);
            pluginGeneratedSerialDescriptor.addElement("code", true);
            pluginGeneratedSerialDescriptor.addElement("data", true);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final if_.b_2<?>[] d() {
            // The data element uses a list serializer built around Data.DataSerializer.instance.
            // The decoder and the encoder each build the same wrapper again for index 1.
            return new if_.b_2[]{b_2.Q(f0_2.a), b_2.Q(new lf.e_2(b_2.Q(Data.DataSerializer.instance), 0)), b_2.Q(d1_2.a)};
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor a() {
            return descriptor;
        }

        @Override
        public final void b() {
        }

        @Override
        public final Object e(c decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            kf.a_2 input = decoder.c(pluginGeneratedSerialDescriptor);
            input.G();
            boolean reading = true;
            int seen = 0;
            Object code = null;
            Object data = null;
            Object message = null;
            while (reading) {
                // -1 ends reading, 0 to 2 each read one element and set its bit, and any other
                // index throws UnknownFieldException.
                int index = input.j(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    code = input.K(pluginGeneratedSerialDescriptor, 0, f0_2.a, code);
                    seen |= 1;
                } else if (index == 1) {
                    data = input.K(pluginGeneratedSerialDescriptor, 1, new lf.e_2(b_2.Q(Data.DataSerializer.instance), 0), data);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    message = input.K(pluginGeneratedSerialDescriptor, 2, d1_2.a, message);
                    seen |= 4;
                }
            }
            input.b(pluginGeneratedSerialDescriptor);
            // The constructor takes message before data, the reverse of the descriptor order, so
            // the casts here follow its parameters, not the indexes.
            return new WebAddress(seen, (Integer) code, (String) message, (List) data);
        }

        @Override
        public final void c(d_2 encoder, Object value) {
            WebAddress address = (WebAddress) value;
            boolean writeCode;
            boolean writeData;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(address, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            h_2 output = encoder.c(pluginGeneratedSerialDescriptor);
            Companion companion = WebAddress.Companion;
            // Whether default values have to be written as well
            boolean encodeDefaults = q_2.p("output", output, "serialDesc", pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor);
            Integer num = address.code;
            boolean writeMessage = true;
            // code is skipped only when the flag is false, code is non-null and code equals 0. A
            // null code is still written, as is any nonzero value such as 404.
            if (!encodeDefaults && num != null && num.intValue() == 0) {
                writeCode = false;
            } else {
                writeCode = true;
            }
            if (writeCode) {
                output.j(pluginGeneratedSerialDescriptor, 0, f0_2.a, address.code);
            }
            // Any empty list equals EmptyList.INSTANCE under List equality, so an empty ArrayList
            // is skipped too when output.f returns false.
            if (!output.f(pluginGeneratedSerialDescriptor) && Intrinsics.areEqual(address.data, EmptyList.INSTANCE)) {
                writeData = false;
            } else {
                writeData = true;
            }
            if (writeData) {
                output.j(pluginGeneratedSerialDescriptor, 1, new lf.e_2(b_2.Q(Data.DataSerializer.instance), 0), address.data);
            }
            // writeMessage starts true and is cleared only when output.f returns false and message
            // is "".
            if (!output.f(pluginGeneratedSerialDescriptor) && Intrinsics.areEqual(address.message, "")) {
                writeMessage = false;
            }
            if (writeMessage) {
                output.j(pluginGeneratedSerialDescriptor, 2, d1_2.a, address.message);
            }
            output.b(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * These defaults must agree with the decoding constructor and with the encoder's comparisons.
     */
    public WebAddress() {
        this.code = 0;
        this.data = EmptyList.INSTANCE;
        this.message = "";
    }

    /**
     * Parameter order is code, message, data. A clear bit gives the field its default; a set bit
     * keeps the argument even if it is null.
     */
    public WebAddress(int seen, Integer code, String message, List data) {
        // No field is required, so this never fires
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, WebAddressSerializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.code = 0;
        } else {
            this.code = code;
        }
        if ((seen & 2) == 0) {
            this.data = EmptyList.INSTANCE;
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebAddress)) {
            return false;
        }
        WebAddress webAddress = (WebAddress) obj;
        // The lists compare with List equality, element by element through Data.equals.
        if (!Intrinsics.areEqual(this.code, webAddress.code) || !Intrinsics.areEqual(this.data, webAddress.data) || !Intrinsics.areEqual(this.message, webAddress.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int codeHash;
        Integer num = this.code;
        int messageHash = 0;
        if (num == null) {
            codeHash = 0;
        } else {
            codeHash = num.hashCode();
        }
        // For the default object, code 0 hashes to 0, the empty list to 1 and "" to 0, giving
        // (0*31 + 1)*31 + 0 = 31.
        int result = codeHash * 31;
        List<Data> list = this.data;
        int hashCode = (result + (list == null ? 0 : list.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return hashCode + messageHash;
    }

    @Override
    public final String toString() {
        // The list prints through its own toString, which shows each entry in its Data(...) form.
        return "WebAddress(code=" + this.code + ", data=" + this.data + ", message=" + this.message + ")";
    }
}
