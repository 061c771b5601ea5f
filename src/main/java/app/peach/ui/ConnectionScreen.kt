/*
 * Routes the home destination to the lowered dashboard call, supplying the current composer.
 */
package app.peach.ui

import app.navigation.login.LoginNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel

/** The home route: the connection dashboard (ComposeHelpers.HomeScreen). */
@Composable
fun ConnectionScreen(
    navigator: LoginNavigator,
    viewModel: MainViewModel,
    loginViewModel: LoginViewModel,
    showRefresh: Boolean,
) {
    // A changed value of 0 marks no argument as known, so HomeScreen checks each argument itself.
    ComposeHelpers.HomeScreen(navigator, viewModel, loginViewModel, showRefresh, currentComposer, 0)
}
