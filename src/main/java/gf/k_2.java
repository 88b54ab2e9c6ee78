package gf;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' main dispatcher under its obfuscated name: {@code a} is Dispatchers.Main. */
public final class k_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private k_2() {
    }
}
