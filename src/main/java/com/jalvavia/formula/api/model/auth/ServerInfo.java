/*
 * Declares a serializable model with no properties, plus a companion whose serializer() returns
 * the single ServerInfoSerializer object. That serializer's descriptor carries the class's full
 * name and zero elements, and d() lists no child serializers. c() ignores the value and only calls
 * c, then b, on the encoder with the descriptor. e() builds a fresh instance from input that
 * yields no element index.
 */
package com.jalvavia.formula.api.model.auth;

import if_.e_2;

import kf.c;
import kf.d_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import lf.y_2;

/**
 * The "server_info" object of a Formula login reply. No caller reads a field of it, so it holds
 * none: every ServerInfo equals the default ServerInfo(0).
 */
@e_2
public final class ServerInfo {
    public static final Companion Companion = new Companion();

    public ServerInfo() {
        this(0);
    }

    // The int argument is never read; it selects the all-defaults constructor.
    public ServerInfo(int i) {
    }

    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal, which keeps the fixed hashCode of 0 consistent with equals.
        return this == other || other instanceof ServerInfo;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ServerInfo()";
    }

    public static final class Companion {
        public final if_.b_2<ServerInfo> serializer() {
            return ServerInfoSerializer.instance;
        }
    }

    public static final class ServerInfoSerializer implements y_2 {
        /**
         * instance is set before descriptor because the descriptor's constructor receives it; in
         * the other order it would receive null.
         */
        public static final ServerInfoSerializer instance = new ServerInfoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor =
                new PluginGeneratedSerialDescriptor("com.jalvavia.formula.api.model.auth.ServerInfo", instance, 0);

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor a() {
            return descriptor;
        }

        @Override
        public final void b() {}

        @Override
        public final void c(d_2 encoder, Object obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            encoder.c(descriptor).b(descriptor);
        }

        @Override
        public final if_.b_2<?>[] d() {
            return new if_.b_2[0];
        }

        @Override
        public final Object e(c decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kf.a_2 input = decoder.c(descriptor);
            // Only -1 is accepted here. Any other index, such as 0, matches none of the zero
            // declared elements and is thrown as UnknownFieldException.
            int index = input.j(descriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            input.b(descriptor);
            return new ServerInfo(0);
        }
    }
}
