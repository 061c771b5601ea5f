// The lambdas of ComposeHelpers' dialog and premium badge.
package app.peach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import bridge.composable
import bridge.run
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * Body of ComposeHelpers.ConfirmDialog (kind 1): a panel with the title, the message, the extra
 * content and the dismiss and confirm buttons side by side. The focus requester is attached to
 * the button row and asked for focus once, so the remote lands on the dialog's buttons.
 */
class ConfirmDialogBody(
    val focusRequester: FocusRequester,
    val title: String,
    val dirty: Int,
    val message: String?,
    val content: Any?,
    val dismissButton: Any?,
    val confirmAction: Any?,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed bits are not read here, so the panel is never skipped and is drawn in full on
     * every call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.run {
            val colors = AppColors.current()
            // The width is capped at 520 dp but may shrink to fit the content. The background
            // comes before the padding, so the surface colour also fills the 24 dp inset.
            Column(
                modifier = Modifier
                    .widthIn(max = 520.dp)
                    .background(colors.surface, RoundedCornerShape(Dimens.cardCornerRadius))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            ) {
                Text(text = title, color = colors.primaryText, style = AppTypography.title)
                // A null message adds no child at all, so spacedBy leaves no empty gap where it
                // would be.
                if (message != null) {
                    Text(text = message, color = colors.secondaryText, style = AppTypography.body)
                }
                // The content and both buttons are stored untyped and are turned back into
                // callables through composable(...). Any of them that is null is left out.
                if (content != null) composable(content)()
                // The focus requester is placed on the row that holds both buttons, ahead of
                // focusGroup. Requesting focus therefore targets that row rather than a single
                // button.
                Row(
                    modifier = Modifier.focusRequester(focusRequester).focusGroup(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                ) {
                    // The dismiss button is composed before the confirm button, so it sits to its
                    // left.
                    if (dismissButton != null) composable(dismissButton)()
                    if (confirmAction != null) composable(confirmAction)()
                }
                // An effect keyed on Unit runs once each time the dialog enters composition, not
                // on each recomposition. runCatching drops any failure, such as a requester that
                // is not yet attached, so the dialog still shows.
                LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
            }
        }
    }
}

/** Restart lambda of ComposeHelpers.ConfirmDialog. */
class ConfirmDialogRestart(
    val onDismiss: Function0<*>,
    val title: String,
    val message: String?,
    val confirmAction: ((Composer, Int) -> Any?)?,
    val dismissAction: ((Composer, Int) -> Any?)?,
    val dismissible: Boolean,
    val content: Function2<*, *, *>?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Setting bit 1 in changed makes the call compose again. defaults is passed back as it was, so
     * arguments that were left to their defaults stay that way.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        ComposeHelpers.ConfirmDialog(onDismiss, title, message, confirmAction, dismissAction, dismissible, content, composer, changed or 1, defaults)
    }
}

/** Restart lambda of ComposeHelpers.PremiumBadge (kind 3). */
class PremiumBadgeRestart(val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * PremiumBadge takes its changed bits before the composer, the reverse of the other lowered
     * calls.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        ComposeHelpers.PremiumBadge(changed or 1, composer)
    }
}
