package app.peach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import bridge.run
import common.AppButton
import theme.AppColors

/**
 * Body of the locations screen's dialog (shown while [hidden] holds false): the app's "No
 * internet" notice with an OK button that hides it again. [kind] selects the body; 5 is the only
 * one the screen uses.
 */
class LocationsDialogContent(val hidden: MutableState<*>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.run { NoInternetNotice(hidden) }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun NoInternetNotice(hidden: MutableState<*>) {
    val colors = AppColors.current()
    Column(
        modifier = Modifier
            .background(colors.surface, RoundedCornerShape(12.dp))
            .padding(24.dp)
            .testTag("locations_dialog"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("No internet", color = colors.primaryText)
        Text("Check the network connection of this TV and try again.", color = colors.secondaryText)
        AppButton("OK", { (hidden as MutableState<Any?>).value = true })
    }
}
