/*
 * Stands in for an androidx.compose.ui.window name: M0.s_2 = the dialog window's parameter update
 * (the library's DialogWrapper is private, so this is the plain shape its callers use:
 * h = updateParameters).
 */
package M0

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

interface s_2 {
    /** updateParameters(onDismissRequest, properties, layoutDirection) */
    fun h(onDismissRequest: () -> Any?, properties: DialogProperties, layoutDirection: LayoutDirection)
}
