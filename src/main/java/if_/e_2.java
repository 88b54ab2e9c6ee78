package if_;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * kotlinx.serialization's {@code @Serializable} as the decompiled models carry it. The models hold
 * their own serializers (Companion.serializer()), which kotlinx.serialization finds by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
}
