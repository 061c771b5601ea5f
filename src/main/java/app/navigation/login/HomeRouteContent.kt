/*
 * Composable destination content that shows ConnectionScreen with the navigator and both view
 * models; the route it was built with only decides whether the showRefresh flag is on.
 */
package app.navigation.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.peach.ui.ConnectionScreen
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel

class HomeRouteContent(
    val navigator: LoginNavigator,
    val mainViewModel: MainViewModel,
    val loginViewModel: LoginViewModel,
    val route: String,    ) {
    @Composable
    operator fun invoke(modifier: AnimatedContentScope, entry: NavBackStackEntry) {
        // showRefresh is true only when the route is exactly "home".
        ConnectionScreen(
            navigator = navigator,
            viewModel = mainViewModel,
            loginViewModel = loginViewModel,
           showRefresh = route == "home"
        )
    }
}
