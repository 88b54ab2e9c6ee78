package com.jalvavia.mytv.config;

import coding.StructureDecoder;
import coding.ValueDecoder;
import coding.ValueEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import helpers.CoroutineUtilsKt;

import java.util.Objects;

import json.StructureEncoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.PluginSerializer;

import serial.SerialCodec;
import serial.SerializableClass;

import support.SerializationHelper;

/**
 * Stored as JSON under "appConfig". Its single property is optional and defaults to TvConfig(0).
 */
@SerializableClass
public final class AppConfig {
    public static final Companion Companion = new Companion();
    public final TvConfig tvConfig;

    public AppConfig() {
        this(0);
    }

    // The int parameter only selects the all-defaults constructor.
    public AppConfig(int i) {
        this(new TvConfig(0));
    }

    // Used by deserialization; seenFields holds one bit per decoded property.
    public AppConfig(int seenFields, TvConfig tvConfig) {
        if ((seenFields & 0) != 0) {
            CoroutineUtilsKt.throwMissingFields(seenFields, 0, AppConfigSerializer.descriptor);
            throw null;
        }
        // Bit 0 is set only when tvConfig appeared in the input, so an absent key gives the
        // defaults. An explicit null is kept as null.
        if ((seenFields & 1) == 0) {
            this.tvConfig = new TvConfig(0);
        } else {
            this.tvConfig = tvConfig;
        }
    }

    public AppConfig(TvConfig tvConfig) {
        this.tvConfig = tvConfig;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppConfig)) {
            return false;
        }
        AppConfig config = (AppConfig) o;
        return Objects.equals(tvConfig, config.tvConfig);
    }

    @Override
    public final int hashCode() {
        // Null-tolerant because a decoded explicit null leaves tvConfig null.
        return tvConfig == null ? 0 : tvConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "AppConfig(tvConfig=" + tvConfig + ")";
    }

    public static final class Companion {
        public final SerialCodec<AppConfig> serializer() {
            return AppConfigSerializer.INSTANCE;
        }
    }

    public static final class AppConfigSerializer implements PluginSerializer {
        public static final AppConfigSerializer INSTANCE = new AppConfigSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count of 1 must match the addElement calls. Index 0 is tvConfig in both
            // serialize and deserialize, and true marks it optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.mytv.config.AppConfig",
                    INSTANCE, 1);
            serialDescriptor.addElement("tvConfig", true);
            descriptor = serialDescriptor;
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
            AppConfig config = (AppConfig) value;
            PluginGeneratedSerialDescriptor desc = AppConfigSerializer.descriptor;
            StructureEncoder output = encoder.begin(desc);
            Companion companion = AppConfig.Companion;
            // A default-valued tvConfig is written only when the encoder asks for defaults.
            // Otherwise it is omitted and restored on decode.
            if (SerializationHelper.shouldEncode("output", output, "serialDesc", desc, desc)
                    || !Objects.equals(config.tvConfig, new TvConfig(0))) {
                output.encodeNullable(desc, 0, TvConfig.TvConfigSerializer.INSTANCE, config.tvConfig);
            }
            output.end(desc);
        }

        @Override
        public final SerialCodec<?>[] childSerializers() {
            return new SerialCodec[]{CoroutineUtilsKt.nullable(TvConfig.TvConfigSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(ValueDecoder decoder) {
            PluginGeneratedSerialDescriptor desc = AppConfigSerializer.descriptor;
            StructureDecoder input = decoder.begin(desc);
            input.decodeSequentially();
            boolean reading = true;
            Object tvConfig = null;
            int seenFields = 0;
            while (reading) {
                // -1 marks the end of the object. Any index other than 0 is rejected.
                int index = input.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    tvConfig = input.decodeNullable(desc, 0, TvConfig.TvConfigSerializer.INSTANCE, tvConfig);
                    seenFields |= 1;
                    continue;
                }
                reading = false;
            }
            input.end(desc);
            // Passing seenFields lets the constructor tell an absent property from a decoded one.
            return new AppConfig(seenFields, (TvConfig) tvConfig);
        }
    }
}
