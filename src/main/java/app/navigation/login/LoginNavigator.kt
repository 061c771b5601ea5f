package app.navigation.login

import t1.A_2
import t1.a
import t1.i

class LoginNavigator(val navController: A_2) {
    /**
     * Goes to "login", popping back to "splash" with a set to true.
     */
    fun navigateToLogin() {
        navController.i("login") {
            a("splash") { a = true }
        }
    }

    /** The controller under its short name. */
    val a: A_2 get() = navController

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
