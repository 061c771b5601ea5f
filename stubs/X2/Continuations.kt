/*
 * Stand-ins for kotlin.coroutines.jvm.internal names that are internal to the stdlib:
 * `X2.c_2` ContinuationImpl and `X2.a_2` BaseContinuationImpl's coroutine factory. The lowered
 * code overrides `invokeSuspend(Any?)`, which the stdlib declares with a Result (the same JVM
 * method), so `c_2` runs on a stdlib ContinuationImpl that calls it back: resuming (with the
 * raw outcome, a failure included), completing, interception and its release are the stdlib's.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package X2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<Any?>?) : Continuation<Any?> {
    /** The stdlib continuation; a `c_2` completion is joined through its own, as the stdlib joins frames. */
    private val impl: ContinuationImpl = object : ContinuationImpl((completion as? c_2)?.impl ?: completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = this@c_2.invokeSuspend(result.value)
    }

    override val context: CoroutineContext
        get() = impl.context

    /** The state machine body; returns COROUTINE_SUSPENDED or the final value. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) = impl.resumeWith(result)

    /** ContinuationImpl.intercepted(). */
    fun intercepted(): Continuation<Any?> = impl.intercepted()
}

/** A suspend block that creates its own coroutine for a completion (with or without a receiver). */
interface a_2 {
    fun create(completion: Continuation<*>): Continuation<Any?>

    fun create(value: Any?, completion: Continuation<*>): Continuation<Any?>
}
