/*
 * Starts a block with a completion callback; if anything throws while starting, the failure is
 * passed to the completion and the same throwable is rethrown. The $default variant fills in an
 * omitted cancellation handler before delegating.
 */
package coroutines;

import bo.l_2;

import mk.e0_2;
import mk.r_2;
import mk.s;

import qk.f_2;

import zk.p_2;

public abstract class CoroutineStartKt {
    public static final void startCoroutineCancellable(p_2 block, Object receiver, f_2 completion, zk.l_2 onCancellation) {
        try {
            f_2 intercepted = rk.b_2.c(rk.b_2.a(block, receiver, completion));
            r_2.a_2 companion = r_2.d;
            l_2.b(intercepted, r_2.a(e0_2.a), onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static void startCoroutineCancellable$default(p_2 block, Object receiver, f_2 completion, zk.l_2 onCancellation, int mask, Object unused) {
        // Bit value 4 marks the fourth argument as omitted: with mask 4, onCancellation becomes
        // null; with mask 0, the given handler is kept.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    public static final void resumeWithException(f_2 completion, Throwable th) {
        r_2.a_2 companion = r_2.d;
        completion.resumeWith(r_2.a(s.a(th)));
        // Never returns normally: after the completion receives the failure, th itself propagates,
        // checked or not, because sneakyThrow's cast is erased.
        throw CoroutineStartKt.<RuntimeException>sneakyThrow(th);
    }

    public static final void startCoroutine(f_2 continuation, f_2 completion) {
        try {
            f_2 intercepted = rk.b_2.c(continuation);
            r_2.a_2 companion = r_2.d;
            l_2.c(intercepted, r_2.a(e0_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
