package app.navigation.login

import androidx.navigation.NavHostController

class LoginNavigator(val navController: NavHostController) {
    /**
     * Goes to "login", popping back to "splash" with inclusive set to true.
     */
    fun navigateToLogin() {
        navController.navigate("login") {
            popUpTo("splash") { inclusive = true }
        }
    }

    /** Opens a rail destination: one copy on top, with "home" kept beneath it. */
    fun navigate(route: String) {
        navController.navigate(route, NavigateOptionsLambda.navigateSingleTop)
    }

    fun navigateToForgotPassword() {
        navController.navigate("forgetpass", NavigateOptionsLambda.forgotPasswordOptions)
    }

    fun navigateToSignUp() {
        navController.navigate("signup", NavigateOptionsLambda.signUpOptions)
    }

    /** Leaves the current screen for the one beneath it. */
    fun popBackStackFromCurrent() {
        navController.popBackStack()
    }
}
