/*
 * Holds the TV settings: the player, defaulting to EXO_PLAYER, and the menu type, defaulting to
 * MODERN. The serializer writes each under the names "player" and "menuType", but only when the
 * value differs from its default or the format asks for defaults. Decoding sets bit 1 for player
 * and bit 2 for menuType, and the mask constructor fills defaults for missing bits. AppConfig
 * compares its value with new TvConfig(0) when deciding whether to write it.
 */
package com.jalvavia.mytv.config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class TvConfig {
    public static final Companion Companion = new Companion();
    /**
     * Serialized under the key "player", not "playerType".
     */
    public final PlayerType playerType;
    public final TvMenuType menuType;

    public TvConfig() {
        this(0);
    }

    // The int parameter only selects the all-defaults constructor.
    public TvConfig(int i) {
        // These defaults must stay the same as the fallbacks in the mask constructor and the
        // comparisons in serialize; otherwise a value omitted on write would be read back as
        // something else.
        this(PlayerType.EXO_PLAYER, TvMenuType.MODERN);
    }

    // Used by deserialization; seenFields holds one bit per decoded property.
    public TvConfig(int seenFields, PlayerType playerType, TvMenuType menuType) {
        // The required-field mask is 0, so no property is mandatory and this branch never throws.
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, TvConfigSerializer.descriptor);
            throw null;
        }
        // Example: {"player":"VLC_PLAYER"} gives seenFields 1, so the player is VLC_PLAYER and
        // menuType falls back to MODERN.
        this.playerType = (seenFields & 1) == 0 ? PlayerType.EXO_PLAYER : playerType;
        if ((seenFields & 2) == 0) {
            this.menuType = TvMenuType.MODERN;
        } else {
            this.menuType = menuType;
        }
    }

    public TvConfig(PlayerType playerType, TvMenuType menuType) {
        this.playerType = playerType;
        this.menuType = menuType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvConfig)) {
            return false;
        }
        TvConfig config = (TvConfig) o;
        // Enum constants are singletons, so reference comparison is exact.
        if (playerType != config.playerType) {
            return false;
        }
        return menuType == config.menuType;
    }

    @Override
    public final int hashCode() {
        // Combines both hashes with the multiplier 31, treating a null field as 0.
        int result = (playerType == null ? 0 : playerType.hashCode()) * 31;
        return result + (menuType != null ? menuType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TvConfig(player=" + playerType + ", menuType=" + menuType + ")";
    }

    public static final class Companion {
        public final KSerializer<TvConfig> serializer() {
            return TvConfigSerializer.INSTANCE;
        }
    }

    public static final class TvConfigSerializer implements GeneratedSerializer<TvConfig> {
        public static final TvConfigSerializer INSTANCE = new TvConfigSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.mytv.config.TvConfig",
                    INSTANCE, 2);
            // Both elements are optional; their order fixes index 0 for player and index 1 for
            // menuType, which serialize and deserialize rely on.
            serialDescriptor.addElement("player", true);
            serialDescriptor.addElement("menuType", true);
            descriptor = serialDescriptor;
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
        public final void serialize(Encoder encoder, TvConfig config) {
            PluginGeneratedSerialDescriptor desc = TvConfigSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The format is asked separately for each element index.
            boolean encodeDefaults = output.shouldEncodeElementDefault(desc, 0);
            if (encodeDefaults || config.playerType != PlayerType.EXO_PLAYER) {
                output.encodeNullableSerializableElement(desc, 0, PlayerType.PlayerTypeSerializer.INSTANCE, config.playerType);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || config.menuType != TvMenuType.MODERN) {
                // TvMenuType uses an EnumSerializer built from values() on each call, so its
                // encoded order follows the declaration order.
                output.encodeNullableSerializableElement(desc, 1, new EnumSerializer<>("com.jalvavia.mytv.config.TvMenuType", TvMenuType.values()), config.menuType);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Both are nullable to match the nullable element encode and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(PlayerType.PlayerTypeSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(new EnumSerializer<>("com.jalvavia.mytv.config.TvMenuType", TvMenuType.values()))};
        }

        @Override
        public final TvConfig deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = TvConfigSerializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            Object menuType = null;
            boolean reading = true;
            Object playerType = null;
            int seenFields = 0;
            while (reading) {
                // Index 0 is player, 1 is menuType, -1 ends the object; any other index throws.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The previous value is passed as the old value for a repeated key.
                        menuType = input.decodeNullableSerializableElement(desc, 1, new EnumSerializer<>("com.jalvavia.mytv.config.TvMenuType", TvMenuType.values()), menuType);
                        seenFields |= 2;
                        continue;
                    }
                    playerType = input.decodeNullableSerializableElement(desc, 0, PlayerType.PlayerTypeSerializer.INSTANCE, playerType);
                    seenFields |= 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(desc);
            // Example: {} yields seenFields 0 and (EXO_PLAYER, MODERN); both keys present yield 3
            // and keep both decoded values.
            return new TvConfig(seenFields, (PlayerType) playerType, (TvMenuType) menuType);
        }
    }
}
