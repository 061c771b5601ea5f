package app.navigation.login

import androidx.compose.runtime.State
import com.valtavo.peach.MainApp
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.viewmodels.LoginViewModel

/**
 * The splash screen's answer to its automatic login: success opens "home" in place of the splash;
 * a failure turns automatic login off and opens the login screen. Other results wait.
 */
fun handleLoginResult(navigator: LoginNavigator, viewModel: LoginViewModel, result: State<ApiResult<*>>) {
    when (result.value) {
        is ApiResult.Success -> {
            viewModel.resetLoginState()
            navigator.navController.navigate("home") {
                popUpTo("splash") { inclusive = true }
            }
        }
        is ApiResult.Error -> {
            viewModel.resetLoginState()
            MainApp.shouldAutoLogin = false
            navigator.navigateToLogin()
        }
        else -> Unit
    }
}
