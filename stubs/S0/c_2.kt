/*
 * Stands in for androidx.core.graphics.Insets (`S0.c_2`) as the minified code reads it: a, b, c, d
 * are left, top, right and bottom. [of] takes them from a real Insets.
 */
package S0

import androidx.core.graphics.Insets

class c_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    companion object {
        @JvmStatic
        fun of(insets: Insets): c_2 = c_2(insets.left, insets.top, insets.right, insets.bottom)
    }
}
