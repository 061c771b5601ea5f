package app.rail

import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import bridge.run

/** The rail screen in the lowered form ContentWrapperLambda re-invokes. */
object RailScreens {
    /**
     * [content] beside the account header titled [title] (PeachScreenContent). Back first offers
     * itself to the screen's handlers, then brings the focus to the header, and from the header
     * runs [onBack].
     */
    @JvmStatic
    fun RailScreen(
        title: String,
        account: RailAccount,
        railState: DrawerState,
        onBack: () -> Any?,
        modifier: Modifier,
        extraContent: (Any?, Any?) -> Any?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.run {
            val focusRequester = remember { FocusRequester() }
            val focusedState = remember { mutableStateOf(false) }
            val selectionState = remember { mutableStateOf<Any?>(null) }
            val backHandlers = remember { BackHandlers() }
            BackHandler { VpnActionLambda(backHandlers, focusRequester, onBack, focusedState, 0).invoke() }
            PeachScreenContent(
                modifier, true, extraContent, changed, title, account, focusRequester, focusedState, content,
                LocalFocusManager.current, railState, selectionState,
            ).invoke(currentComposer, 0)
        }
    }
}
