/* Stands in for foundation's focusGroup() properties block (`t.n_2.f`): the group itself takes no focus. */
package t

import androidx.compose.ui.focus.FocusProperties

object n_2 {
    @JvmField
    val f: (FocusProperties) -> Unit = { it.canFocus = false }
}
