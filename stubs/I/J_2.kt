/* Stands in for the minified effects class `I.J_2` (LaunchedEffect with one or two keys). */
package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import bridge.run
import kotlinx.coroutines.CoroutineScope

object J_2 {
    /** LaunchedEffect(key) { block }. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(composer: Composer, block: Any, key: Any?) {
        composer.run { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2) { block }. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        composer.run { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }
}
