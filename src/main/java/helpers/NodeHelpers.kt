package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The steps the Compose compiler writes around a layout node (Row, Box …) in lowered code: set
 * the node's compound key hash, run the modifier materializer and open the content group, and
 * close the content group, the node and the layout's two outer groups.
 */
object NodeHelpers {
    /** Remembers [hash] and writes [key] into the node through [setter]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }

    /** Applies the node's modifier through [materializer], then opens the content group [key]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun materialize(changed: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) {
        // A ComposableLambda is called through its own interface: Kotlin's cast to a function
        // type checks the arity, and a ComposableLambda reports 2 whatever it implements.
        if (materializer is ComposableLambda) {
            materializer.invoke(updater, composer, changed)
        } else {
            (materializer as (Any?, Composer, Int) -> Unit).invoke(updater, composer, changed)
        }
        composer.startReplaceableGroup(key)
    }

    /** Closes four levels; each flag says whether that level is the node itself. */
    @JvmStatic
    fun finishNode(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
