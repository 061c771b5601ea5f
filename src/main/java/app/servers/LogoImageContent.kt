/*
 * Shows the menu logo at 15 dp with no content description. The SrcIn tint keeps only the
 * drawable's shape and fills it with the current scheme's tint colour, so it follows the active
 * theme.
 */
package app.servers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valtavo.peach.R
import ui.theme.ColorSchemeProvider

@Composable
fun LogoImageContent() {
    Image(
        painter = painterResource(R.drawable.ic_menu_logo),
        contentDescription = null,
        modifier = Modifier.size(15.dp),
        colorFilter = ColorFilter.tint(
            ColorSchemeProvider.currentColorScheme().tint,
            BlendMode.SrcIn
        )
    )
}
