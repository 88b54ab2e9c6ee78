/*
 * Wraps the library's built-in String serializer in the app's serializer type, with a as the
 * single shared instance.
 */
package lf;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's StringSerializer; {@code a} is its INSTANCE. */
public final class d1_2 extends if_.b_2.Of<String> {
    public static final d1_2 a = new d1_2();

    private d1_2() {
        super(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}
