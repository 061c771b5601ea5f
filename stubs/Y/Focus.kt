/*
 * Stands in for androidx.compose.ui.focus names: a focus target node's focus state
 * (FocusTargetModifierNode.A0) and Y.u_2, the focus states (the library's FocusStateImpl is
 * internal, so A0 maps the public FocusState onto the same four values).
 */
package Y

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusTargetModifierNode

enum class u_2 { Active, ActiveParent, Captured, Inactive }

/** The node's focus state. */
@OptIn(ExperimentalComposeUiApi::class)
fun FocusTargetModifierNode.A0(): u_2 {
    val state = focusState
    return when {
        state.isCaptured -> u_2.Captured
        state.isFocused -> u_2.Active
        state.hasFocus -> u_2.ActiveParent
        else -> u_2.Inactive
    }
}
