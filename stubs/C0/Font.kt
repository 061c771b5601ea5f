/*
 * Stands in for androidx.compose.ui.text.font names: C0.A_2 = FontWeight and C0.s_2 = FontFamily
 * (small classes because Java reads them; the real values are [A_2.weight] and [s_2.family]).
 */
package C0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class A_2(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val j_2 = A_2(FontWeight.Normal)
        @JvmField val k = A_2(FontWeight.Medium)
        @JvmField val l = A_2(FontWeight.SemiBold)
        @JvmField val m = A_2(FontWeight.Bold)
    }
}

class s_2(@JvmField val family: FontFamily)
