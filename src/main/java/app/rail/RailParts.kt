package app.rail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import bridge.run
import theme.AppColors
import theme.AppTypography

/** One rail destination: its route, icon and label. */
class RailDestination(val route: String, val icon: Int, val label: String) {
    val iconRes: Int get() = icon
}

/** The rail screens' other name for a rail destination. */
typealias RailEntry = RailDestination

/** Back handlers registered by the rail's screens; the newest runs first. */
class BackHandlers {
    val handlers: MutableList<() -> Boolean> = mutableListOf()
}

/**
 * Click on the rail screen's account header: marks [title] as the selection and sends the focus
 * on into the screen's content.
 */
class HeaderClickLambda(
    val title: String,
    val focusManager: Any?,
    val railState: Any?,
    val selectionState: Any?,
    val mode: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selectionState as? MutableState<Any?>)?.value = title
        (focusManager as? FocusManager)?.moveFocus(FocusDirection.Right)
    }
}

/** Focus callback of the account header: keeps whether it holds the focus in [focusedState]. */
class FocusChangedLambda(val focusedState: Any?, val mode: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        (focusedState as MutableState<Boolean>).value = (state as FocusState).isFocused
        return Unit
    }
}

/** The rail parts in the lowered form the rail screen uses. */
object RailComponents {
    /** The screen [title] over the account card; clicking it runs [onClick]. */
    @JvmStatic
    fun AccountHeader(
        title: String,
        account: RailAccount,
        onClick: () -> Unit,
        focusRequester: FocusRequester,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        composer.run {
            Column(
                modifier = modifier.focusRequester(focusRequester).clickable(onClick = onClick).padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(title, color = AppColors.current().primaryText, style = AppTypography.title)
                app.rail.AccountHeader(account, Modifier.fillMaxWidth())
            }
        }
    }

    /** One rail item. */
    @JvmStatic
    fun RailItem(entry: RailEntry, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        composer.run { RailNavItem(entry, selected, onClick, modifier) }
    }
}
