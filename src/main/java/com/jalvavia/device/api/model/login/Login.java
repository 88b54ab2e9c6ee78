/*
 * Models a login response made of an integer code, a nested login Data and a message string, with
 * field-wise equality and a kotlinx.serialization serializer nested as LoginSerializer.
 * LoginSerializer.e reads elements by index into a bit mask and builds the result through the
 * four-argument constructor, which uses 0, new Data(0) or "" for each absent field.
 * LoginSerializer.c writes a field when a flag from q_2.p or output.f is true or its value differs
 * from that default. It hands the data field to Data.DataSerializer in both directions.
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
public final class Login {
    public static final Companion Companion = new Companion();
    public final Integer code;
    public final Data data;
    public final String message;

    /**
     * Each Login built here gets its own Data(0). Because Data compares by field, every such
     * default equals the Data(0) that c compares against.
     */
    public Login() {
        Integer code = 0;
        Data data = new Data(0);
        this.code = code;
        this.data = data;
        message = "";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public Login(int seen, Integer code, Data data, String message) {
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, LoginSerializer.descriptor);
            throw null;
        }
        // Bit 1 covers code, bit 2 data and bit 4 message. A clear bit gives the no-argument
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
        if (!(other instanceof Login)) {
            return false;
        }
        Login login = (Login) other;
        if (!Intrinsics.areEqual(code, login.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, login.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, login.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as Data, with data contributing Data.hashCode(). For
        // the default Login, code 0 and message "" add nothing, so the result is 1189994 * 31 =
        // 36889814.
        int result = (code == null ? 0 : code.hashCode()) * 31;
        result = (result + (data == null ? 0 : data.hashCode())) * 31;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return q_2.j(new StringBuilder().append("Login(code=").append(code).append(", data=").append(data)
                .append(", message="), message, ")");
    }

    public static final class Companion {
        public final if_.b_2<Login> serializer() {
            return LoginSerializer.INSTANCE;
        }
    }

    public static final class LoginSerializer implements y_2 {
        public static final LoginSerializer INSTANCE = new LoginSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.device.api.model.login.Login",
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
            Login value = (Login) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            h_2 output = encoder.c(descriptor);
            boolean encodeDefaults = q_2.p("output", output, "serialDesc", descriptor, descriptor);
            // code is checked for null before intValue(), so a null code is written rather than
            // throwing. Only 0 is omitted.
            if (encodeDefaults || value.code == null || value.code.intValue() != 0) {
                output.j(descriptor, 0, f0_2.a, value.code);
            }

            // A fresh Data(0) is built only for this comparison. Since Data.equals compares
            // fields, any data whose four fields all hold defaults is omitted, even if it is a
            // different instance. A null data compares unequal and is written.
            if (output.f(descriptor) || !Intrinsics.areEqual(value.data, new Data(0))) {
                output.j(descriptor, 1, Data.DataSerializer.INSTANCE, value.data);
            }

            if (output.f(descriptor) || !Intrinsics.areEqual(value.message, "")) {
                output.j(descriptor, 2, d1_2.a, value.message);
            }

            output.b(descriptor);
        }

        @Override
        public final if_.b_2<?>[] d() {
            // Lists the serializers for code, data and message in element order 0 to 2, each
            // passed through b_2.Q. Element 1 uses Data.DataSerializer, so the nested object is
            // handled by that class.
            return new if_.b_2[]{
                    b_2.Q(f0_2.a),
                    b_2.Q(Data.DataSerializer.INSTANCE),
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
                // An index of -1 stops the loop, and 0 to 2 store into the matching local and set
                // bit 1, 2 or 4. Other indices throw UnknownFieldException.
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
                        data = input.K(descriptor, 1, Data.DataSerializer.INSTANCE, data);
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

            // Example: input holding only code and message yields bitMask 5, so data becomes new
            // Data(0).
            return new Login(bitMask, (Integer) code, (Data) data, (String) message);
        }
    }
}
