/*
 * Moves keyboard focus to the next element below. Every index, matched or not, makes the same
 * moveFocus(FocusDirection.Down) call on the held FocusManager.
 */
package app.login

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class DismissCallback(
    val dialogController: FocusManager,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1 -> dialogController.moveFocus(FocusDirection.Down)
            else -> dialogController.moveFocus(FocusDirection.Down)
        }
    }
}
