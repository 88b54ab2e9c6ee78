/*
 * Data holds three optional values, a Boolean flag and two strings, and carries its own
 * kotlinx.serialization serializer. Decoding reads elements in whatever order the input gives them
 * and records each one in a bitmask. The values and the mask go to the four-argument constructor,
 * which fills every unread field with its default (FALSE, "", ""). Encoding mirrors those
 * defaults: a field equal to its default may be left out, and a round trip restores it through the
 * same constructor. The Companion hands out the single DataSerializer instance.
 */
package com.jalvavia.device.api.model.web;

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
    /**
     * Callers get the shared serializer here, so the same descriptor and element order are used
     * everywhere.
     */
    public static final Companion Companion = new Companion();
    /**
     * Nullable Boolean: a decoded null is stored as is, and equals, hashCode and the encoder each
     * handle null.
     */
    public final Boolean enable;
    public final String type;
    public final String url;

    /**
     * Element indexes 0, 1 and 2 map to enable, type and url. The descriptor, the d() array, the
     * decoder's branches and the encoder's writes must all keep that order.
     */
    public static final class DataSerializer implements y_2 {
        public static final DataSerializer instance = new DataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.web.Data", instance, 3);
            // The true flag marks each element optional, which matches the constructor giving a
            // default to any element the input lacks.
            pluginGeneratedSerialDescriptor.addElement("enable", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final if_.b_2<?>[] d() {
            d1_2 stringSerializer = d1_2.a;
            return new if_.b_2[]{b_2.Q(lf.h_2.a), b_2.Q(stringSerializer), b_2.Q(stringSerializer)};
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
            // Bit 0 means enable was read, bit 1 type and bit 2 url; reading only enable and url
            // leaves seen at 1|4 = 5.
            int seen = 0;
            Object enable = null;
            Object type = null;
            Object url = null;
            while (reading) {
                // An index of -1 ends the loop. Indexes 0 to 2 each read one element, passing in
                // the value read so far, and any other index throws UnknownFieldException.
                int index = input.j(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    enable = input.K(pluginGeneratedSerialDescriptor, 0, lf.h_2.a, enable);
                    seen |= 1;
                } else if (index == 1) {
                    type = input.K(pluginGeneratedSerialDescriptor, 1, d1_2.a, type);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    url = input.K(pluginGeneratedSerialDescriptor, 2, d1_2.a, url);
                    seen |= 4;
                }
            }
            input.b(pluginGeneratedSerialDescriptor);
            // With seen = 5, the constructor keeps enable and url and sets type to "".
            return new Data(seen, (Boolean) enable, (String) type, (String) url);
        }

        @Override
        public final void c(d_2 encoder, Object value) {
            Data data = (Data) value;
            boolean writeEnable;
            boolean writeType;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(data, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            h_2 output = encoder.c(pluginGeneratedSerialDescriptor);
            Companion companion = Data.Companion;
            // Whether default values have to be written as well
            boolean encodeDefaults = q_2.p("output", output, "serialDesc", pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor);
            // enable is left out only when the flag above is false and enable is exactly
            // Boolean.FALSE. A null enable does not equal FALSE, so it is still written.
            if (!encodeDefaults && Intrinsics.areEqual(data.enable, Boolean.FALSE)) {
                writeEnable = false;
            } else {
                writeEnable = true;
            }
            if (writeEnable) {
                output.j(pluginGeneratedSerialDescriptor, 0, lf.h_2.a, data.enable);
            }
            // This element and url test output.f directly rather than reusing encodeDefaults. type
            // is skipped only when that call returns false and type is the empty string.
            if (!output.f(pluginGeneratedSerialDescriptor) && Intrinsics.areEqual(data.type, "")) {
                writeType = false;
            } else {
                writeType = true;
            }
            if (writeType) {
                output.j(pluginGeneratedSerialDescriptor, 1, d1_2.a, data.type);
            }
            // The same rule, inverted: url is written when output.f returns true or url is not "".
            if (output.f(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(data.url, "")) {
                output.j(pluginGeneratedSerialDescriptor, 2, d1_2.a, data.url);
            }
            output.b(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final if_.b_2<Data> serializer() {
            return DataSerializer.instance;
        }
    }

    /**
     * These defaults must match the decoding constructor and the encoder's skip checks, or a
     * skipped field would decode to a different value.
     */
    public Data() {
        this.enable = Boolean.FALSE;
        this.type = "";
        this.url = "";
    }

    /**
     * Used by the decoder. For each clear bit of seen the field gets its default, while a set bit
     * keeps the passed value even when that value is null.
     */
    public Data(int seen, Boolean enable, String type, String url) {
        // No field is required, so this never fires
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, DataSerializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.enable = Boolean.FALSE;
        } else {
            this.enable = enable;
        }
        if ((seen & 2) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((seen & 4) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
    }

    /**
     * Fields compare with Intrinsics.areEqual, so two nulls in the same field count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Data)) {
            return false;
        }
        Data data = (Data) obj;
        if (!Intrinsics.areEqual(this.enable, data.enable) || !Intrinsics.areEqual(this.type, data.type) || !Intrinsics.areEqual(this.url, data.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int enableHash;
        Boolean bool = this.enable;
        int urlHash = 0;
        if (bool == null) {
            enableHash = 0;
        } else {
            enableHash = bool.hashCode();
        }
        // Combines the hashes as (enable*31 + type)*31 + url, with null counted as 0. The default
        // object gives (1237*31 + 0)*31 + 0 = 1188757, since FALSE hashes to 1237 and "" to 0.
        int result = enableHash * 31;
        String str = this.type;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.url;
        if (str2 != null) {
            urlHash = str2.hashCode();
        }
        return hashCode + urlHash;
    }

    @Override
    public final String toString() {
        return "Data(enable=" + this.enable + ", type=" + this.type + ", url=" + this.url + ")";
    }
}
