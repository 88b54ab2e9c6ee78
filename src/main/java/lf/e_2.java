package lf;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's ArrayListSerializer; the int is R8's merged-class selector, always 0. */
public final class e_2<E> extends if_.b_2.Of<List<E>> {
    public e_2(KSerializer<E> elementSerializer, int kind) {
        super(BuiltinSerializersKt.ListSerializer(elementSerializer));
    }
}
