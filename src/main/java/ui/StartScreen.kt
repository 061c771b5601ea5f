/*
 * Draws the TV welcome screen: a centred column on the palette background with the logo, a tagline
 * and two buttons, Log In leading to navigator.navigateToLogin and Create a Free Account to
 * navigateToSignUp. On first composition it asks for focus on the Log In button, so the remote's
 * select key acts on it at once. BackPressHandler passes the back key to a callback through the
 * activity BackHandler.
 */
package ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.login.LoginNavigator
import buttons.ButtonVariant
import com.valtavo.peach.viewmodels.LoginViewModel
import common.AppButton
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/** The welcome screen: the logo, a line about the app, and the ways into an account. */
@Composable
fun StartScreen(navigator: LoginNavigator, viewModel: LoginViewModel) {
    val colors = AppColors.current()
    // remember keeps one FocusRequester across recompositions, because the effect below and the
    // Log In button's focusRequester modifier must share the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so it runs once per entry into the composition; runCatching swallows the
    // exception requestFocus throws when the requester is not yet attached.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    // spacedBy with CenterVertically puts Dimens.spacing between children and centres the whole
    // group vertically.
    Column(
        modifier = Modifier.fillMaxSize().background(colors.backgroundColor).testTag("start"),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo drawable comes from the palette, so dark and light schemes can show different
        // artwork.
        Image(painter = painterResource(colors.logo), contentDescription = null, modifier = Modifier.width(160.dp).height(42.dp))
        Text(
            text = "Private, fast connections on your TV.",
            color = colors.secondaryText,
            style = AppTypography.body,
            textAlign = TextAlign.Center,
        )
        AppButton(
            "Log In",
            { navigator.navigateToLogin() },
            Modifier.width(320.dp).focusRequester(focusRequester).testTag("start_login"),
        )
        // The Outline variant sets the sign-up action apart from the default-styled Log In button.
        AppButton(
            "Create a Free Account",
            { navigator.navigateToSignUp() },
            Modifier.width(320.dp).testTag("start_signup"),
            ButtonVariant.Outline,
        )
    }
}

/** Runs [onBack] on the back key while [enabled]. */
@Composable
fun BackPressHandler(enabled: Boolean, onBack: () -> Unit) {
    // While enabled is false, the back key goes on to the next handler.
    BackHandler(enabled, onBack)
}
