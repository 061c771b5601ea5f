package handlers

import androidx.compose.runtime.MutableState

/** Which help panel the update gate shows; the gate's state holds it (null: none). */
enum class UpdateHelp {
    HowToUpdate,
    OtherWays,
}

/**
 * The update gate's help buttons: kind 14 ("How to update") opens the how-to panel, any other
 * kind ("Other ways") the panel listing other ways to update.
 */
class StateCallback(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 14) UpdateHelp.HowToUpdate else UpdateHelp.OtherWays
    }
}
