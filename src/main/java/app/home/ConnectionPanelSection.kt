/*
 * Draws the connect panel as a column with 12 dp gaps: a round button over a status line. One
 * remembered interaction source is shared by the button's click handling and by its focus reading,
 * so the ring around the button follows focus. Pressing it only calls onConnectToFastest; the two
 * flags decide what the button face and the status text show.
 */
package app.home

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.main.ConnectButtonContent
import bridge.run
import theme.AppColors
import theme.AppTypography

/**
 * The home screen's connect panel, in lowered form: the round power button of [buttonSize] (0: 120 dp)
 * (pressing it runs [onConnectToFastest]) over a line saying what the tunnel is doing.
 */
fun ConnectionPanelSection(
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnectToFastest: () -> Unit,
    modifier: Modifier,
    buttonSize: Dp,
    composer: Composer,
    changed: Int,
) {
    composer.run {
        val colors = AppColors.current()
        // remember keeps this source across recompositions. The clickable below reports focus into
        // it and the next line reads focus from it, so both must use this one instance or the ring
        // never appears.
        val interactionSource = remember { MutableInteractionSource() }
        // While the button holds focus the 3 dp ring is in the accent colour; otherwise it is
        // transparent.
        val focused by interactionSource.collectIsFocusedAsState()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clip comes before border and clickable, so the ring and the touch area are both
            // circular. indication = null removes the press highlight, which leaves the ring as
            // the only sign of focus.
            Box(
                modifier = Modifier
                    // The lowered call passes 0 for the size it leaves to this function's default.
                    .size(if (buttonSize > 0.dp) buttonSize else 120.dp)
                    .clip(CircleShape)
                    .border(3.dp, if (focused) colors.accent else Color.Transparent, CircleShape)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onConnectToFastest)
                    .testTag("connect_button"),
            ) {
                // The button face is drawn from both flags.
                ConnectButtonContent(isConnected, isConnecting)
            }
            // isConnecting is checked first, so when both flags are true the text reads
            // "Connecting…". The colour follows only isConnected, so that same text then uses the
            // connected colour.
            Text(
                text = if (isConnecting) "Connecting\u2026" else if (isConnected) "Connected" else "Not Connected",
                color = if (isConnected) colors.connected else colors.secondaryText,
                style = AppTypography.body,
            )
        }
    }
}
