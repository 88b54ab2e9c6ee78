package com.jalvavia.mytv.config;

import coding.ValueDecoder;
import coding.ValueEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.EnumDescriptor;

import plugin.PluginSerializer;

import serial.SerialCodec;
import serial.SerializableClass;

@SerializableClass
public enum PlayerType {
    /**
     * Encoding uses the ordinal, and decoding indexes values(). Reordering these constants changes
     * which descriptor name each one is written under.
     */
    EXO_PLAYER,
    VLC_PLAYER;

    public static final Companion Companion = new Companion();

    PlayerType() {
    }

    public static final class Companion {
        public final SerialCodec<PlayerType> serializer() {
            return PlayerTypeSerializer.INSTANCE;
        }
    }

    public static final class PlayerTypeSerializer implements PluginSerializer {
        public static final PlayerTypeSerializer INSTANCE = new PlayerTypeSerializer();
        public static final EnumDescriptor descriptor;

        static {
            // Names must follow the constant order exactly, since descriptor element i is paired
            // with ordinal i.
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
        public final void initDescriptor() {
        }

        @Override
        public final void serialize(ValueEncoder encoder, Object value) {
            PlayerType type = (PlayerType) value;
            encoder.encodeEnum(descriptor, type.ordinal());
        }

        @Override
        public final SerialCodec<?>[] childSerializers() {
            return new SerialCodec[0];
        }

        @Override
        public final Object deserialize(ValueDecoder decoder) {
            // The decoded index points into the descriptor elements, which line up one-to-one with
            // values().
            return PlayerType.values()[decoder.decodeEnum(descriptor)];
        }
    }
}
