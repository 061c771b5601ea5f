/*
 * Maps an index to a navigation step: 0, 1, 2 and 5 return to login, 3 opens "forgetpass", 4 opens
 * "signup". Every other value, including negatives, opens "server" with its options.
 */
package app.login

import app.navigation.login.LoginNavigator
import app.navigation.login.NavigateOptionsLambda

class NavigationAction(
    val controller: LoginNavigator,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1, 2, 5 -> controller.navigateToLogin()
            3 -> controller.navController.navigate("forgetpass", NavigateOptionsLambda.forgotPasswordOptions)
            4 -> controller.navController.navigate("signup", NavigateOptionsLambda.signUpOptions)
            else -> controller.navController.navigate("server", NavigateOptionsLambda.serverOptions)
        }
    }
}
