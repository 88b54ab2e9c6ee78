/*
 * Serializable root of the stored app settings, holding a single TvConfig. Its serializer writes
 * tvConfig only when it differs from new TvConfig(0) or the format asks for defaults. Decoding
 * reads elements by index and records each present field as a bit in a mask. The mask constructor
 * then substitutes the default TvConfig for any absent field. Companion.serializer() returns the
 * one AppConfigSerializer instance.
 */
package com.jalvavia.mytv.config;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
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
        // The required-field mask is 0, so this check never fires: every property is optional.
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, AppConfigSerializer.descriptor);
            throw null;
        }
        // Example: decoding {} gives seenFields 0 and a default TvConfig (EXO_PLAYER, MODERN); a
        // present tvConfig sets bit 1 and its decoded value is kept, even null.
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
        // Objects.equals copes with a null tvConfig, which the nullable element decoding allows.
        return Objects.equals(tvConfig, config.tvConfig);
    }

    @Override
    public final int hashCode() {
        return tvConfig == null ? 0 : tvConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "AppConfig(tvConfig=" + tvConfig + ")";
    }

    public static final class Companion {
        public final KSerializer<AppConfig> serializer() {
            return AppConfigSerializer.INSTANCE;
        }
    }

    public static final class AppConfigSerializer implements GeneratedSerializer<AppConfig> {
        public static final AppConfigSerializer INSTANCE = new AppConfigSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalvavia.mytv.config.AppConfig",
                    INSTANCE, 1);
            // The true flag marks tvConfig as optional; as the only element it has index 0, which
            // serialize and deserialize use.
            serialDescriptor.addElement("tvConfig", true);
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
        public final void serialize(Encoder encoder, AppConfig config) {
            PluginGeneratedSerialDescriptor desc = AppConfigSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // With Json's default settings (defaults not encoded), new AppConfig() encodes as {}
            // because its tvConfig equals new TvConfig(0), so this equality decides what is
            // written.
            if (output.shouldEncodeElementDefault(desc, 0)
                    || !Objects.equals(config.tvConfig, new TvConfig(0))) {
                output.encodeNullableSerializableElement(desc, 0, TvConfig.TvConfigSerializer.INSTANCE, config.tvConfig);
            }
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Nullable wrapper, matching the nullable element calls in serialize and deserialize.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(TvConfig.TvConfigSerializer.INSTANCE)};
        }

        @Override
        public final AppConfig deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = AppConfigSerializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Its result is not used; fields are read through the index loop below in either case.
            input.decodeSequentially();
            boolean reading = true;
            Object tvConfig = null;
            int seenFields = 0;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // -1 is CompositeDecoder.DECODE_DONE, the end of the object.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous value is passed in as the old value in case the key appears
                    // more than once.
                    tvConfig = input.decodeNullableSerializableElement(desc, 0, TvConfig.TvConfigSerializer.INSTANCE, tvConfig);
                    seenFields |= 1;
                    continue;
                }
                reading = false;
            }
            input.endStructure(desc);
            // The mask constructor turns the collected bits into defaults for fields that were
            // absent.
            return new AppConfig(seenFields, (TvConfig) tvConfig);
        }
    }
}
