/*
 * Renamed Compose runtime name used by the update gate: `runtime.NodeUpdaters.set` is
 * Updater.set on a lowered composer.
 */
package runtime

import androidx.compose.runtime.Composer

object NodeUpdaters {
    /** Updater.set(value, block). */
    @JvmStatic
    fun set(composer: Composer, block: Any, value: Any?) = I.q_2.J(composer, block, value)
}
