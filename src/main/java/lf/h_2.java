/*
 * Wraps the library's Boolean serializer in the app's serializer type, created once in a since the
 * constructor is private.
 */
package lf;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's BooleanSerializer; {@code a} is its INSTANCE. */
public final class h_2 extends if_.b_2.Of<Boolean> {
    public static final h_2 a = new h_2();

    private h_2() {
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }
}
