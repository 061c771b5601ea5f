/*
 * Replays a FormField call with the label, enabled and error flags, value, action and content
 * captured at construction. Compose can then redraw the field when its scope recomposes. The flag
 * word gets its low bit set before updateChangedFlags. defaultBits is forwarded as stored, and the
 * incoming changed value is ignored.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import components.TextFieldHelper

// Re-invokes the form field when its scope recomposes.
class FormFieldContent(
    val label: String,
    val isEnabled: Boolean,
    val value: String,
    val isError: Boolean,
    val action: () -> Unit,
    val content: ComposableLambda,
    val changedBits: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TextFieldHelper.FormField(
            label,
            isEnabled,
            value,
            isError,
            action,
            content,
            composer,
            updateChangedFlags(changedBits or 1),
            defaultBits
        )
    }
}
