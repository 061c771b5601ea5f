package app.navigation.login

import t1.A_2

class LoginNavigator(val navController: A_2) {
    /**
     * Goes to "login", popping back to "splash" with a set to true.
     */
    fun navigateToLogin() {
        navController.i("login") {
            a("splash") { a = true }
        }
    }
}
