/*
 * Wraps the library's built-in Int serializer in the app's serializer type; the private
 * constructor makes a the sole instance.
 */
package lf;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's IntSerializer; {@code a} is its INSTANCE. */
public final class f0_2 extends if_.b_2.Of<Integer> {
    public static final f0_2 a = new f0_2();

    private f0_2() {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }
}
