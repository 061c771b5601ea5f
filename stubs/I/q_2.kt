/*
 * Stands in for the minified runtime helper class `I.q_2` (collectAsState,
 * rememberUpdatedState).
 */
package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import bridge.run
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object q_2 {
    /**
     * StateFlow.collectAsState(). The state it gives is the produceState holder, a MutableState,
     * which is how the callers hold it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> q(flow: StateFlow<T>, composer: Composer): MutableState<T> = composer.run { flow.collectAsState() } as MutableState<T>

    /** Flow.collectAsState(initial, context). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <T> p(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int): State<T> =
        composer.run { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun <T> F(value: T, composer: Composer): State<T> = composer.run { rememberUpdatedState(value) }
}
