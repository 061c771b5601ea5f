/*
 * Wraps the update prompt in a card tagged "update_gate" and hands all ten constructor values
 * unchanged to UpdateCardContent, which draws the card's content. The class is itself a composable
 * function object taking the composer and the change flags.
 */
package app.update

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import cards.AppCards
import config.InstallSource
import config.UpdateMode
import layout.Arrangements
import theme.Spacing

class UpdateGateContent(
    val title: String,
    val installedVersion: Long,
    val requiredVersion: Long,
    val updateType: UpdateMode,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val handler: MutableState<Any?>,
    val focusRequester: FocusRequester,
    val store: InstallSource,
    val context: Context,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the masked change bits equal 2 and the composer is
        // skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The modifier is built from Modifier and 440f before the test tag is appended.
            // Padding 24 and the sectionGap arrangement are passed to the card separately.
            val modifier = androidx.compose.foundation.layout.c_2.i(Modifier, 440f).testTag("update_gate")
            val padding = 24f
            val arrangement = Arrangements.spaced(Spacing.sectionGap)
            // The content is a new UpdateCardContent registered through composableLambda under a
            // fixed key with tracking on. The card then invokes it as its column content.
            AppCards.card(
                modifier,
                0L,
                padding,
                arrangement,
                composableLambda(
                    composer,
                    1398671683,
                    true,
                    UpdateCardContent(title, installedVersion, requiredVersion, updateType, onDismiss, changedFlags, handler, focusRequester, store, context)
                ),
                composer,
                28038,
                2
            )
        }
    }
}
