/*
 * FormulaAuth pairs a ServerInfo with a UserInfo and serializes them under the names server_info
 * and user_info. Decoding hands each element to that type's own serializer and marks it in a
 * two-bit mask. It then builds the object through a constructor that creates new ServerInfo(0) or
 * new UserInfo(null) for whatever was absent. Encoding compares each field with a freshly built
 * default of the same shape and may leave out a field that matches. The constructor then recreates
 * that field on the way back.
 */
package com.jalvavia.formula.api.model.auth;

import a4.q_2;

import g6.b_2;

import if_.e_2;

import kf.c;
import kf.d_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import lf.y_2;

import mf.h_2;

@e_2
public final class FormulaAuth {
    public static final Companion Companion = new Companion();
    public final ServerInfo serverInfo;
    public final UserInfo userInfo;

    public static final class Companion {
        public final if_.b_2<FormulaAuth> serializer() {
            return FormulaAuthSerializer.instance;
        }
    }

    /**
     * Index 0 is server_info and index 1 is user_info. The serial names differ from the Java field
     * names, so renaming a field leaves the format alone, but changing these strings changes it.
     */
    public static final class FormulaAuthSerializer implements y_2 {
        public static final FormulaAuthSerializer instance = new FormulaAuthSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.formula.api.model.auth.FormulaAuth", instance, 2);
            pluginGeneratedSerialDescriptor.addElement("server_info", true);
            pluginGeneratedSerialDescriptor.addElement("user_info", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final if_.b_2<?>[] d() {
            // Nested values go through ServerInfo's and UserInfo's serializers, so their shape in
            // the output is defined there.
            return new if_.b_2[]{b_2.Q(ServerInfo.ServerInfoSerializer.instance), b_2.Q(UserInfo.UserInfoSerializer.instance)};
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
            Object serverInfo = null;
            Object userInfo = null;
            while (reading) {
                // Only indexes 0 and 1 are valid here; -1 ends the loop and anything else throws
                // UnknownFieldException.
                int index = input.j(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    serverInfo = input.K(pluginGeneratedSerialDescriptor, 0, ServerInfo.ServerInfoSerializer.instance, serverInfo);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    userInfo = input.K(pluginGeneratedSerialDescriptor, 1, UserInfo.UserInfoSerializer.instance, userInfo);
                    seen |= 2;
                }
            }
            input.b(pluginGeneratedSerialDescriptor);
            // A payload with only user_info gives seen = 2, so serverInfo becomes new
            // ServerInfo(0).
            return new FormulaAuth(seen, (ServerInfo) serverInfo, (UserInfo) userInfo);
        }

        @Override
        public final void c(d_2 encoder, Object value) {
            FormulaAuth auth = (FormulaAuth) value;
            boolean writeServerInfo;
            // Starts false and is set only by the check below, whereas writeServerInfo is assigned
            // on both branches.
            boolean writeUserInfo = false;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(auth, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            h_2 output = encoder.c(pluginGeneratedSerialDescriptor);
            Companion companion = FormulaAuth.Companion;
            // Whether default values have to be written as well
            boolean encodeDefaults = q_2.p("output", output, "serialDesc", pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor);
            // The skip test calls ServerInfo.equals against a new ServerInfo(0) built on every
            // encode, so whether the field is left out depends on how that class defines equality.
            if (!encodeDefaults && Intrinsics.areEqual(auth.serverInfo, new ServerInfo(0))) {
                writeServerInfo = false;
            } else {
                writeServerInfo = true;
            }
            if (writeServerInfo) {
                output.j(pluginGeneratedSerialDescriptor, 0, ServerInfo.ServerInfoSerializer.instance, auth.serverInfo);
            }
            // user_info is written when output.f returns true or when userInfo differs from a new
            // UserInfo(null).
            if (output.f(pluginGeneratedSerialDescriptor) || !Intrinsics.areEqual(auth.userInfo, new UserInfo(null))) {
                writeUserInfo = true;
            }
            if (writeUserInfo) {
                output.j(pluginGeneratedSerialDescriptor, 1, UserInfo.UserInfoSerializer.instance, auth.userInfo);
            }
            output.b(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Each instance gets its own default ServerInfo and UserInfo objects; none are shared between
     * instances.
     */
    public FormulaAuth() {
        this.serverInfo = new ServerInfo(0);
        this.userInfo = new UserInfo(null);
    }

    /**
     * A clear bit builds a fresh default; a set bit keeps the passed value, even null.
     */
    public FormulaAuth(int seen, ServerInfo serverInfo, UserInfo userInfo) {
        // No field is required, so this never fires
        if ((seen & 0) != 0) {
            b_2.u0(seen, 0, FormulaAuthSerializer.descriptor);
            throw null;
        }
        if ((seen & 1) == 0) {
            this.serverInfo = new ServerInfo(0);
        } else {
            this.serverInfo = serverInfo;
        }
        if ((seen & 2) == 0) {
            this.userInfo = new UserInfo(null);
        } else {
            this.userInfo = userInfo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormulaAuth)) {
            return false;
        }
        FormulaAuth formulaAuth = (FormulaAuth) obj;
        // Equality uses ServerInfo.equals and UserInfo.equals, made null-safe by
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.serverInfo, formulaAuth.serverInfo) || !Intrinsics.areEqual(this.userInfo, formulaAuth.userInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int serverInfoHash;
        ServerInfo serverInfo = this.serverInfo;
        int userInfoHash = 0;
        if (serverInfo == null) {
            serverInfoHash = 0;
        } else {
            serverInfoHash = serverInfo.hashCode();
        }
        // Two fields give serverInfo*31 + userInfo, with null counted as 0.
        int result = serverInfoHash * 31;
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            userInfoHash = userInfo.hashCode();
        }
        return result + userInfoHash;
    }

    @Override
    public final String toString() {
        return "FormulaAuth(serverInfo=" + this.serverInfo + ", userInfo=" + this.userInfo + ")";
    }
}
