/*
 * Renamed Compose runtime names used by the update gate: `runtime.UiComposer` is the Composer
 * (with the few calls the lowered code makes under other names), `runtime.NodeUpdater` the
 * SkippableUpdater, `runtime.NodeUpdaters.set` Updater.set, `runtime.Sentinels.empty`
 * Composer.Empty, and `runtime.StateHolder` a MutableState.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater

typealias UiComposer = Composer

/** skipping. */
fun Composer.isSkipping(): Boolean = skipping

/** Ends the current group: a node group when [isNode], otherwise a replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** currentCompositionLocalMap. */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

typealias NodeUpdater = SkippableUpdater<Any?>

typealias StateHolder = MutableState<Any?>

object NodeUpdaters {
    /** Updater.set(value, block). */
    @JvmStatic
    fun set(composer: Composer, block: Any, value: Any?) = I.q_2.J(composer, block, value)
}

object Sentinels {
    @JvmField
    val empty: Any = Composer.Empty
}
