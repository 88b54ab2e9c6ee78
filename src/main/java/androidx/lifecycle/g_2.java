package androidx.lifecycle;

import kotlinx.coroutines.flow.Flow;

/** androidx.lifecycle's FlowLiveDataConversions under its obfuscated name: {@code b} asLiveData. */
public final class g_2 {
    private g_2() {
    }

    public static <T> LiveData<T> b(Flow<T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
