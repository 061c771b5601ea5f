/*
 * Replays a LabeledTextField call with all of its arguments captured at construction, so the same
 * field can be drawn again when its scope recomposes. The incoming changed value is not used. The
 * first flag word gets its low bit set before updateChangedFlags, which in Compose's convention
 * marks the call as forced. The second word passes through updateChangedFlags unchanged in bits.
 * defaultBits is passed as stored.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import components.TextFieldHelper

// Re-invokes the labeled text field when its scope recomposes.
class EmailField(
    val label: String,
    val value: String,
    val onValueChange: (String) -> Unit,
    val placeholder: String,
    val modifier: Modifier?,
    val focusRequester: FocusRequester,
    val flagsA: Int,
    val flagsB: Int,
    val trailingAction: () -> Unit,
    val isEnabled: Boolean,
    val isError: Boolean,
    val supportingAction: (() -> Unit)?,
    val changedBits: Int,
    val unchangedBits: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TextFieldHelper.LabeledTextField(
            label,
            value,
            onValueChange,
            placeholder,
            modifier,
            focusRequester,
            flagsA,
            flagsB,
            trailingAction,
            isEnabled,
            isError,
            supportingAction,
            composer,
            updateChangedFlags(changedBits or 1),
            updateChangedFlags(unchangedBits),
            defaultBits
        )
    }
}
