package app.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.home.ConnectionPanelSection

// Recomposes ConnectionPanelSection with the captured arguments and change flags.
internal fun ConnectionPanelContent(
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnectToFastest: () -> Unit,
    modifier: Modifier,
    buttonSize: Dp,
    changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    ConnectionPanelSection(
        isConnected,
        isConnecting,
        onConnectToFastest,
        modifier,
        buttonSize,
        composer,
        updateChangedFlags(changed or 0x1),
    )
}
