/*
 * Stand-ins for minified kotlin.coroutines.intrinsics names: the coroutine wrappers that
 * createCoroutineUnintercepted builds around a plain suspend function (`W2.b_2`/`W2.c_2` without
 * a receiver, `W2.d_2`/`W2.e_2` with one). Each hands on to the library's
 * createCoroutineUnintercepted.
 */
package W2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** Coroutine for a suspend block without receiver, for a completion in the empty context. */
@Suppress("UNCHECKED_CAST")
fun b_2(completion: Continuation<Any?>, block: Any): Continuation<Any?> =
    (block as suspend () -> Any?).createCoroutineUnintercepted(completion) as Continuation<Any?>

/** Coroutine for a suspend block without receiver, keeping the completion's [context]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun c_2(completion: Continuation<Any?>, context: CoroutineContext, block: Any): Continuation<Any?> =
    (block as suspend () -> Any?).createCoroutineUnintercepted(completion) as Continuation<Any?>

/** Coroutine for a suspend block with [receiver], for a completion in the empty context. */
@Suppress("UNCHECKED_CAST")
fun d_2(block: Any, receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> =
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>

/** Coroutine for a suspend block with [receiver], keeping the completion's [context]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun e_2(completion: Continuation<Any?>, context: CoroutineContext, block: Any, receiver: Any?): Continuation<Any?> =
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
