/*
 * Sealed label kinds that each draw their own content inside a column. Both heading kinds show the
 * premium badge. Speed shows a "Fast" chip using the accent colour at 12% alpha and at full
 * strength.
 */
package app.servers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ui.theme.ColorSchemeProvider

private sealed class TabLabelContent {

    @Composable
    fun ColumnScope.Content() {
        when (this@TabLabelContent) {
            is Heading -> PremiumBadge()
            is SubHeading -> PremiumBadge()
            is Speed -> TagChip(
                "Fast",
                null,
                ColorSchemeProvider.currentColorScheme().accent.copy(alpha = 0.12f),
                ColorSchemeProvider.currentColorScheme().accent
            )
        }
    }

    object Heading : TabLabelContent()
    object SubHeading : TabLabelContent()
    object Speed : TabLabelContent()
}
