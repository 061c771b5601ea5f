/*
 * Stand-ins for kotlin.coroutines.jvm.internal names that are internal to the stdlib:
 * `X2.c_2` ContinuationImpl (a state-machine continuation that re-enters invokeSuspend on resume
 * and hands its outcome to its completion) and `X2.a_2` BaseContinuationImpl's coroutine factory.
 */
package X2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    /** The state machine body; returns COROUTINE_SUSPENDED or the final value. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    /** This continuation wrapped by the context's interceptor, if any. */
    fun intercepted(): Continuation<Any?> =
        context[ContinuationInterceptor]?.interceptContinuation(this) ?: this
}

/** A suspend block that creates its own coroutine for a completion (with or without a receiver). */
interface a_2 {
    fun create(completion: Continuation<*>): Continuation<Any?>

    fun create(value: Any?, completion: Continuation<*>): Continuation<Any?>
}
