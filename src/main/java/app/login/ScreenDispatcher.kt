package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import auth.AuthScreens
import com.valtavo.peach.viewmodels.LoginViewModel
import app.peach.ui.ComposeHelpers
import navhost.AuthNavigation
import app.navigation.login.LoginNavigator
import server.ServerScreens
import signup.SignUpScreens

// Re-invokes the screen selected by index when its scope recomposes.
class ScreenDispatcher(
    val controller: LoginNavigator,
    val model: LoginViewModel,
    val changedBits: Int,
    val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The forced flag word is computed once and passed to whichever screen is chosen. The
        // incoming changed value is not used.
        val updated = updateChangedFlags(changedBits or 1)
        // Index 0 gives login, 1 verification, 2 forgot password, 3 sign-up and 4 the auth nav
        // host. Every other value, including negatives, falls to the server screen.
        when (index) {
            0 -> AuthScreens.LoginScreen(controller, model, composer, updated)
            1 -> AuthScreens.VerificationScreen(controller, model, composer, updated)
            2 -> ComposeHelpers.ForgotPasswordScreen(controller, model, composer, updated)
            3 -> SignUpScreens.SignUpScreen(controller, model, composer, updated)
            4 -> AuthNavigation.AuthNavHost(controller, model, composer, updated)
            else -> ServerScreens.ServerScreen(controller, model, composer, updated)
        }
    }
}
