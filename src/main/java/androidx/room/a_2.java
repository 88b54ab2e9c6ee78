package androidx.room;

import android.os.CancellationSignal;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's CoroutinesRoom under its obfuscated name. The shrinker dropped the inTransaction flag of
 * {@code a} (createFlow, a plain query: false) and {@code b} (execute for writes: true).
 */
public final class a_2 {
    private a_2() {
    }

    public static <R> Flow<R> a(RoomDatabase database, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(database, false, tableNames, callable);
    }

    public static <R> Object b(RoomDatabase database, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    public static <R> Object c(RoomDatabase database, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, inTransaction, signal, callable, continuation);
    }
}
