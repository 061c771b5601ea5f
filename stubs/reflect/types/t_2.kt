/*
 * Stands in for the minified merged helper class `t_2` (imported as reflect.types.t_2): pieces of
 * compose-ui (Constraints(), TextOverflow equality, Key()), kotlin.ranges coerceIn, Hilt's
 * Contexts.getApplication, each handed on to the real function.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package reflect.types

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.unit.Constraints

object t_2 {
    /** Constraints(maxWidth = maxWidth, maxHeight = maxHeight) packed as its Long value; [mask] 5 leaves both minimums at 0. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun d(maxWidth: Int, maxHeight: Int, mask: Int): Long = Constraints(maxWidth = maxWidth, maxHeight = maxHeight).value

    /** TextOverflow equality on the raw values. */
    @JvmStatic
    fun I(first: Int, second: Int): Boolean = first == second

    /** value.coerceIn(min, max). */
    @JvmStatic
    fun z(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Key(nativeKeyCode) as its packed Long value. */
    @JvmStatic
    fun f(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    /** Hilt's Contexts.getApplication: the Application behind [context]. */
    @JvmStatic
    fun getApplication(context: Context): Application {
        if (context is Application) return context
        var current: Context = context
        while (current is ContextWrapper) {
            if (current is Application) return current
            current = current.baseContext
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }
}
