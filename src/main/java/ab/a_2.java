package ab;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.modules.SerializersModule;

/** An outlined call: {@code e} is json.decodeFromString&lt;type&gt;(string). */
public final class a_2 {
    private a_2() {
    }

    public static Object e(Class<?> type, SerializersModule module, mf.i_2 json, String string) {
        return ((StringFormat) json).decodeFromString(SerializersKt.serializer(module, runtime.Reflection.typeOf(type)), string);
    }
}
