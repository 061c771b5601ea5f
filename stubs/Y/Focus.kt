/*
 * Stands in for androidx.compose.ui.focus names: FocusProperties (a = left, d = right),
 * FocusRequester (a = requestFocus), a focus target node (FocusTargetModifierNode; A0 = its
 * focus state), Y.u_2 = the focus states (the library's
 * FocusStateImpl is internal, so A0 maps the public FocusState onto the same four values).
 */
package Y

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetModifierNode

enum class u_2 { Active, ActiveParent, Captured, Inactive }

/** FocusProperties.left = target */
fun FocusProperties.a(target: FocusRequester) {
    left = target
}

/** FocusProperties.right = target */
fun FocusProperties.d(target: FocusRequester) {
    right = target
}

/** FocusRequester.requestFocus */
fun FocusRequester.a() = requestFocus()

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
