/*
 * Starts suspending blocks directly in the calling thread, without a dispatcher; the file
 * suppresses visibility checks so it can use internal coroutine members. startUndispatched hands
 * the result or exception of a run that ends without suspending to its completion. The two run
 * functions instead fold the block's outcome into the ScopeCoroutine's job state and then return a
 * value, return COROUTINE_SUSPENDED or throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal fun <R, T> (suspend (R) -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The completion's thread context is installed only around the synchronous first run and
        // restored in finally, even when the block throws; a throw before the first suspension
        // goes to the completion, not to the caller.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}

internal fun <T, R> runUndispatched(completion: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val outcome = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce merges the outcome with the job state; while children are still active
    // the result is not final, so the caller must suspend.
    val state = completion.makeCompletingOnce(outcome)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED // still waiting for children
    return if (state is CompletedExceptionally) throw state.cause else state.unboxState()
}

internal fun <T, R> runUndispatchedCancellable(completion: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val outcome = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = completion.makeCompletingOnce(outcome)
    return when {
        // still waiting for children
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            val cause = state.cause
            // a timeout of this coroutine itself is not rethrown: the block's own exception or result is used
            if (cause !is TimeoutCancellationException || cause.coroutine !== completion) {
                throw cause
            }
            if (outcome is CompletedExceptionally) throw outcome.cause
            outcome
        }
        else -> state.unboxState()
    }
}
