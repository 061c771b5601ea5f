/*
 * Stand-in for a minified androidx.compose.runtime.saveable name: `R.a_2`, the holder that
 * rememberSaveable keeps (internal to the library): it registers a provider for its key in its
 * registry that saves its current value with its saver.
 */
package R

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class a_2(
    /** The saver. */
    @JvmField var d: Any?,
    /** The registry. */
    @JvmField var e: SaveableStateRegistry?,
    /** The key. */
    @JvmField var f: String?,
    /** The value. */
    @JvmField var g: Any?,
    /** The inputs. */
    @JvmField var h: Array<Any?>?,
) : SaverScope {
    /** The registered entry, if any. */
    @JvmField var i: Entry? = null

    override fun canBeSaved(value: Any): Boolean = e?.canBeSaved(value) ?: true

    /** Registers the value provider for the key in the registry. */
    @Suppress("UNCHECKED_CAST")
    fun a() {
        val registry = e ?: return
        val key = f ?: return
        val entry = registry.registerProvider(key) {
            val saver = d as Saver<Any?, Any>
            with(saver) { this@a_2.save(g) }
        }
        i = Entry(entry)
    }

    /** A registered provider; o() unregisters it. */
    class Entry(private val entry: SaveableStateRegistry.Entry) {
        fun o() = entry.unregister()
    }
}
