/*
 * Builds the app's navigation graph as a function object that is invoked with a NavGraphBuilder.
 * Each call registers one composable destination per route string, and navigation calls elsewhere
 * must use exactly these strings. The constructor captures the navigator, the shared view models,
 * the context and the current destination, so every route lambda closes over the same instances.
 * The lowered screen functions are called with currentComposer and a changed mask of 0.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.login.HomeRouteContent
import app.navigation.login.LoginNavigator
import app.navigation.login.LoginRouteContent
import app.peach.tasks.ViewModelFactory
import app.peach.ui.ComposeHelpers
import app.rail.AuthNavigation
import app.screens.SettingsScreen
import app.screens.SplitTunnelScreen
import app.ui2.PaymentScreen
import app.ui2.SpeedTestScreen
import auth.AuthScreens
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import com.valtavo.peach.viewmodels.PaymentViewModel
import com.valtavo.peach.viewmodels.SpeedTestViewModel
import com.valtavo.peach.viewmodels.SplitTunnelViewModel
import signup.SignUpScreens

/**
 * The navigation graph: puts every route the app navigates to on its screen. The activity's view
 * models are shared by all screens; the speed test and split tunnel screens get their own, made
 * from the activity's component.
 */
class KeyEventHandler(
    val navigator: LoginNavigator,
    val loginViewModel: LoginViewModel,
    val context: Context,
    val mainViewModel: MainViewModel,
    val currentDest: String,
    val paymentViewModel: PaymentViewModel,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Checks the stored login and moves on to "home" or "login".
        builder.composable("splash") { entry -> LoginRouteContent(loginViewModel, context, navigator)(this, entry) }
        // The start screen; back from it leaves the app.
        builder.composable("splash1") { entry -> LoginRouteContent(navigator, loginViewModel, context)(this, entry) }
        // The auth routes call the lowered screen objects directly, passing the enclosing
        // composable's composer and 0 as the changed mask.
        builder.composable("login") { AuthScreens.LoginScreen(navigator, loginViewModel, currentComposer, 0) }
        builder.composable("signup") { SignUpScreens.SignUpScreen(navigator, loginViewModel, currentComposer, 0) }
        builder.composable("verify") { AuthScreens.VerificationScreen(navigator, loginViewModel, currentComposer, 0) }
        builder.composable("forgetpass") { ComposeHelpers.ForgotPasswordScreen(navigator, loginViewModel, currentComposer, 0) }
        // Routes are matched by exact string, so callers must navigate to forgetpasssucess exactly
        // as written here.
        builder.composable("forgetpasssucess") { AuthNavigation.AuthNavHost(navigator, loginViewModel, currentComposer, 0) }
        // currentDest is fixed at construction, so the home route sees the value it had when this
        // builder was made, not any later one.
        builder.composable("home") { entry ->
            HomeRouteContent(navigator, mainViewModel, loginViewModel, currentDest)(this, entry)
        }
        // Unlike the other lowered calls, LocationsScreen takes the changed mask as its first
        // argument.
        builder.composable("server") {
            ComposeHelpers.LocationsScreen(0, currentComposer, loginViewModel, mainViewModel, navigator)
        }
        builder.composable("settings") { SettingsScreen(navigator, mainViewModel, loginViewModel) }
        // Inside a composable destination, viewModel defaults to the back-stack entry as owner, so
        // returning to this route after it left the stack yields a fresh model. The cast throws
        // ClassCastException if context is not an Activity.
        builder.composable("split_tunnel") { entry ->
            val model = viewModel<SplitTunnelViewModel>(
                factory = ViewModelFactory.forActivity(context as Activity, entry.defaultViewModelProviderFactory),
            )
            SplitTunnelScreen(navigator, model)
        }
        // Same per-entry scoping and Activity cast as split_tunnel.
        builder.composable("speed_test") { entry ->
            val model = viewModel<SpeedTestViewModel>(
                factory = ViewModelFactory.forActivity(context as Activity, entry.defaultViewModelProviderFactory),
            )
            SpeedTestScreen(navigator, model)
        }
        // Reuses the PaymentViewModel captured in the constructor instead of creating one per
        // entry.
        builder.composable("payment") { PaymentScreen(paymentViewModel, loginViewModel, navigator) }
    }
}
