package runtime;

import kotlin.reflect.KType;

/** Kotlin's Reflection under the name the code uses: typeOf is what typeOf&lt;T&gt;() compiles to. */
public final class Reflection {
    private Reflection() {
    }

    public static KType typeOf(Class<?> type) {
        return kotlin.jvm.internal.Reflection.typeOf(type);
    }
}
