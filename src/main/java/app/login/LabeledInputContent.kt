/*
 * Replays an AuthScreens.ConfirmDialog call with its title, texts, enabled flag and both actions
 * captured at construction, so the dialog can be redrawn when its scope recomposes. Only
 * changedBits, with its low bit set and passed through updateChangedFlags, reaches the dialog. The
 * incoming changed value is ignored.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import auth.AuthScreens

// Re-invokes the confirm dialog when its scope recomposes.
class LabeledInputContent(
    val title: String,
    val label: String,
    val value: String,
    val isEnabled: Boolean,
    val hint: String,
    val helper: String,
    val leadingAction: () -> Unit,
    val trailingAction: () -> Unit,
    val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AuthScreens.ConfirmDialog(
            title,
            label,
            value,
            isEnabled,
            hint,
            helper,
            leadingAction,
            trailingAction,
            composer,
            updateChangedFlags(changedBits or 1)
        )
    }
}
