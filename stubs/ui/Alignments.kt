/* Stands in for Alignment.Companion under a renamed name (ui.Alignments). */
package ui

import androidx.compose.ui.Alignment

object Alignments {
    /** Alignment.Top, the Row default. */
    @JvmField val defaultVertical: Alignment.Vertical = Alignment.Top
}
