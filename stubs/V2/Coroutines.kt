/* Stand-ins for minified kotlin.coroutines names: `V2.e_2` Continuation, `V2.k_2.d` the EmptyCoroutineContext instance. */
package V2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias e_2<T> = Continuation<T>

object k_2 {
    @JvmField
    val d: CoroutineContext = EmptyCoroutineContext
}
