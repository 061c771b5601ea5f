package app.navigation.login

import androidx.compose.runtime.Composable
import app.peach.ui.ConnectionScreen
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel

class HomeRouteContent(
    val navigator: LoginNavigator,
    val mainViewModel: MainViewModel,
    val loginViewModel: LoginViewModel,
    val route: String,    ) {
    @Composable
    operator fun invoke(modifier: r.h_2, entry: t1.h_2) {
        ConnectionScreen(
            navigator = navigator,
            viewModel = mainViewModel,
            loginViewModel = loginViewModel,
           showRefresh = route == "home"
        )
    }
}
