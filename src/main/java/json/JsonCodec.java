package json;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * The app's kotlinx Json, under the names its callers use: Kotlin calls it as a StringFormat
 * (decodeFromString, encodeToString); Java reads {@code module} and calls decode and encode.
 */
public final class JsonCodec extends mf.i_2 implements StringFormat {
    private final Json json;
    public final SerializersModule module;

    public JsonCodec(Json json) {
        super(json.getSerializersModule());
        this.json = json;
        this.module = json.getSerializersModule();
    }

    @Override
    public SerializersModule getSerializersModule() {
        return module;
    }

    @Override
    public <T> T decodeFromString(DeserializationStrategy<? extends T> deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }

    @Override
    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }

    @SuppressWarnings("unchecked")
    public Object decode(DeserializationStrategy<?> deserializer, String string) {
        return json.decodeFromString((DeserializationStrategy<Object>) deserializer, string);
    }

    @SuppressWarnings("unchecked")
    public String encode(SerializationStrategy<?> serializer, Object value) {
        return json.encodeToString((SerializationStrategy<Object>) serializer, value);
    }
}
