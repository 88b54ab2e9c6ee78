package mf;

import kotlinx.serialization.modules.SerializersModule;

/** kotlinx.serialization's Json under its obfuscated name: {@code b} is its serializersModule. */
public abstract class i_2 {
    public final SerializersModule b;

    protected i_2(SerializersModule module) {
        this.b = module;
    }
}
