/*
 * Draws a full-screen column in the palette's background with the logo above a spinner. Both are
 * centred horizontally and grouped in the vertical middle, 24 dp apart. The screen takes no state
 * and reads every colour from AppColors.current(), so it follows whatever palette the theme
 * provides. The "splash" test tag lets UI tests find it.
 */
package auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * What the login route shows while it checks the saved login and decides where to go: the logo
 * and a spinner.
 */
@Composable
fun LoginScreen() {
    val colors = AppColors.current()
    Column(
        modifier = Modifier.fillMaxSize().background(colors.backgroundColor).testTag("splash"),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the logo as decorative. The
        // 160 by 42 dp size fixes its box whatever the drawable's own size.
        Image(painter = painterResource(colors.logo), contentDescription = null, modifier = Modifier.width(160.dp).height(42.dp))
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = colors.accent, trackColor = colors.surfaceVariant)
    }
}
