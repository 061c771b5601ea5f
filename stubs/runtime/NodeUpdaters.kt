/*
 * Renamed Compose runtime name: `runtime.NodeUpdaters.set` is Updater.set on a lowered composer,
 * with the setter passed untyped as the lowered code holds it.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdaters {
    /** Updater.set(value, block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun set(composer: Composer, block: Any, value: Any?) = Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
}
