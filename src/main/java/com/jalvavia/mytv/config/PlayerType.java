/*
 * Lists the two player choices stored in TvConfig and serializes them by ordinal against an enum
 * descriptor whose element names equal the constant names.
 */
package com.jalvavia.mytv.config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public enum PlayerType {
    EXO_PLAYER,
    VLC_PLAYER;

    public static final Companion Companion = new Companion();

    PlayerType() {
    }

    public static final class Companion {
        public final KSerializer<PlayerType> serializer() {
            return PlayerTypeSerializer.INSTANCE;
        }
    }

    public static final class PlayerTypeSerializer implements GeneratedSerializer<PlayerType> {
        public static final PlayerTypeSerializer INSTANCE = new PlayerTypeSerializer();
        public static final EnumDescriptor descriptor;

        static {
            // The element count and order must match values(), because ordinals index into this
            // descriptor; a new constant needs a new element in the same position.
            EnumDescriptor enumDescriptor = new EnumDescriptor("com.jalvavia.mytv.config.PlayerType", 2);
            enumDescriptor.addElement("EXO_PLAYER", false);
            enumDescriptor.addElement("VLC_PLAYER", false);
            descriptor = enumDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final void serialize(Encoder encoder, PlayerType type) {
            // Json writes the descriptor's element name for the ordinal, e.g. VLC_PLAYER (ordinal
            // 1) becomes "VLC_PLAYER".
            encoder.encodeEnum(descriptor, type.ordinal());
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final PlayerType deserialize(Decoder decoder) {
            // decodeEnum returns a descriptor index, used directly as an index into values().
            return PlayerType.values()[decoder.decodeEnum(descriptor)];
        }
    }
}
