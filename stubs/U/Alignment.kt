/*
 * Stands in for androidx.compose.ui's Alignment names: U.a_2 = Alignment.Companion (only the
 * members the code reads), U.c_2 = Alignment.Vertical, U.d_2 = Alignment.
 */
package U

import androidx.compose.ui.Alignment

typealias c_2 = Alignment.Vertical
typealias d_2 = Alignment

object a_2 {
    @JvmField val d: Alignment = Alignment.TopStart
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val h: Alignment.Vertical = Alignment.Top
    @JvmField val i: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val k: Alignment.Horizontal = Alignment.Start
    @JvmField val l: Alignment.Horizontal = Alignment.CenterHorizontally
}
