package eventbus;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' Dispatchers under the name the screens use for the event bus. */
public final class Dispatchers {
    private Dispatchers() {
    }

    public static MainCoroutineDispatcher getMain() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }
}
