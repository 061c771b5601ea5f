/* Stands in for the empty Modifier (Modifier.Companion) under a renamed name. */
package ui

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}
