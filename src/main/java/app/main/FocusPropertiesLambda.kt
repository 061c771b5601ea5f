/*
 * Applies target to a FocusProperties: kind 2 sets it as right, every other kind as left, and the result
 * is always Unit.
 */
package app.main

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesLambda(
    val target: FocusRequester,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            2 -> {
                (o as FocusProperties).right = target
            }
            else -> {
                (o as FocusProperties).left = target
            }
        }
        return Unit

    }
}
