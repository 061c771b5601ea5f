/*
 * Renders a login-graph destination in one of two modes fixed at construction. Mode 0 shows
 * LoginScreen and decides, once per entry into composition, whether to auto-login with stored
 * credentials, go to "home" or go to "login"; it also hands every new login result to
 * handleLoginResult with the navigator. Mode 1 shows StartScreen and closes the activity on back.
 */
package app.navigation.login

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import auth.LoginScreen
import com.valtavo.peach.MainApp
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.model.LoginReq
import com.valtavo.peach.viewmodels.LoginViewModel
import kotlinx.coroutines.launch
import ui.BackPressHandler
import ui.StartScreen
import util.TextFieldHelper

class LoginRouteContent private constructor(
    val variant: Int,
    val viewModel: LoginViewModel,
    val context: Context,
    val navigator: LoginNavigator
) {
    /**
     * The two public constructors differ only in parameter order: (viewModel, context, navigator)
     * selects mode 0, while (navigator, viewModel, context) in the next constructor selects mode
     * 1.
     */
    constructor(
        viewModel: LoginViewModel,
        context: Context,
        navigator: LoginNavigator
    ) : this(0, viewModel, context, navigator)

    constructor(
        navigator: LoginNavigator,
        viewModel: LoginViewModel,
        context: Context
    ) : this(1, viewModel, context, navigator)

    @Composable
    operator fun invoke(modifier: AnimatedContentScope, entry: NavBackStackEntry) {
        val navCtl = navigator

        when (variant) {
            0 -> {
                var savedUser = ""

                // Load the saved username when the login screen is composed
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    val user = viewModel.getUserName()
                    savedUser = user ?: ""
                }
                val savedUserName = savedUser

                LoginScreen()

                val loginResultState = viewModel.loginResult.collectAsState()

                // Keyed on Unit, so it runs once when this destination enters composition, not on
                // each recomposition. With MainApp.shouldAutoLogin set, a stored login with a
                // non-empty username and password sends a login request unless one is already
                // loading or has succeeded; any missing piece falls through to navigateToLogin.
                LaunchedEffect(Unit) {
                    if (MainApp.shouldAutoLogin) {
                        // Try logging in again with the stored credentials
                        val preferences = viewModel.getPreferences()
                        if (preferences.isLoggedIn) {
                            val customerUserName = preferences.customerUserName
                            if (!customerUserName.isNullOrEmpty()) {
                                val password = preferences.password
                                if (!password.isNullOrEmpty()) {
                                    if (loginResultState.value !is ApiResult.Loading
                                        && loginResultState.value !is ApiResult.Success
                                    ) {
                                        val storedUserName = preferences.customerUserName!!
                                        val storedPassword = preferences.password!!
                                        val uniqueCode = TextFieldHelper.getUniqueCode(context)
                                        viewModel.login(LoginReq("2", "1", storedPassword, uniqueCode, storedUserName))
                                    }
                                    // Returning here skips the navigation and flag reset below, so
                                    // this path neither navigates nor clears
                                    // MainApp.shouldAutoLogin.
                                    return@LaunchedEffect
                                }
                            }
                        }
                        navCtl.navigateToLogin()
                        MainApp.shouldAutoLogin = false
                    } else {
                        val preferences = viewModel.getPreferences()
                        if (preferences.isLoggedIn) {
                            // A logged-in user goes to "home", popping back to "splash" with inclusive set
                            // to true.
                            navCtl.navController.navigate("home") {
                                popUpTo("splash") { inclusive = true }
                            }
                        } else {
                            navCtl.navigateToLogin()
                        }
                    }
                }

                // Keyed on the current result value, so it restarts for each new ApiResult that
                // loginResult emits, including the first value.
                LaunchedEffect(loginResultState.value) {
                    handleLoginResult(navCtl, viewModel, loginResultState)
                }
            }

            else -> {
                StartScreen(navCtl, viewModel)
                // The as? cast gives null for a context that is not an Activity, and then a back
                // press finishes nothing.
                BackPressHandler(true) { (context as? Activity)?.finish() }
            }
        }
    }
}
