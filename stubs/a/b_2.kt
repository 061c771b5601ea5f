/*
 * Stands in for `a.b_2`: the base type of a node's provided modifier-local values (ui's
 * ModifierLocalMap, which Java code returns from `l()`), and, through its companion, the lowered
 * Dialog(onDismissRequest, properties, content) of ui.window.
 */
package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import bridge.composable
import bridge.run

abstract class b_2 {
    companion object {
        /** Dialog(onDismissRequest, properties, content); a set default bit 1 (or null) keeps the default properties. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun b(onDismissRequest: Any, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, default: Int) {
            val dismiss = onDismissRequest as () -> Any?
            composer.run {
                Dialog(
                    onDismissRequest = { dismiss() },
                    properties = if (default and 2 == 0 && properties != null) properties else DialogProperties(),
                    content = composable(content),
                )
            }
        }
    }
}
