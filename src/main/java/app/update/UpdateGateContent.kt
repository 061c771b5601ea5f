package app.update

import android.content.Context
import cards.AppCards
import composition.Lambdas
import config.InstallSource
import config.UpdateMode
import focus.FocusHandle
import layout.Arrangements
import runtime.StateHolder
import runtime.UiComposer
import runtime.*
import semantics.TestTags
import theme.Spacing
import ui.EmptyModifier

/**
 * Carries the same ten values as UpdateCardContent and forwards them unchanged, so a new field has
 * to be threaded through both classes.
 */
class UpdateGateContent(
    val title: String,
    val installedVersion: Long,
    val requiredVersion: Long,
    val updateType: UpdateMode,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val handler: StateHolder,
    val focusRequester: FocusHandle,
    val store: InstallSource,
    val context: Context,
) : (UiComposer, Int) -> Unit {
    override operator fun invoke(composer: UiComposer, changed: Int) {
        // Unless the composer can skip and the change bits match this pattern, the card and its
        // content are rebuilt.
        if ((changed and 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = TestTags.withTag(androidx.compose.foundation.layout.c_2.i(EmptyModifier.instance, 440f), "update_gate")
            val padding = 24f
            val arrangement = Arrangements.spaced(Spacing.sectionGap)
            // The card is tagged "update_gate"; the body lambda is keyed so its content is tracked
            // as one unit inside the card.
            AppCards.card(
                modifier,
                0L,
                padding,
                arrangement,
                Lambdas.tracked(
                    composer,
                    1398671683,
                    UpdateCardContent(title, installedVersion, requiredVersion, updateType, onDismiss, changedFlags, handler, focusRequester, store, context)
                ),
                composer,
                28038,
                2
            )
        }
    }
}
