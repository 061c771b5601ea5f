package app.rail

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.navigation.login.LoginNavigator
import auth.AuthScaffold
import bridge.run
import com.valtavo.peach.MainActivity
import com.valtavo.peach.model.LoginReq
import com.valtavo.peach.model.SignUpReq
import com.valtavo.peach.viewmodels.LoginViewModel
import common.AppButton
import common.getDeviceId
import network.NetworkUtils
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * The account forms' submit actions, and the screen shown once a password reset email is on its
 * way.
 */
object AuthNavigation {

    /**
     * Sends the login request for the typed email and password. An empty field raises the form's
     * error flag instead; without a network only a toast is shown.
     */
    @JvmStatic
    fun submitLogin(
        activity: MainActivity,
        viewModel: LoginViewModel,
        context: Context,
        emailState: MutableState<String>,
        showErrorState: MutableState<Boolean>,
        passwordState: MutableState<String>,
        isLoadingState: MutableState<Boolean>,
    ) {
        val email = emailState.value.trim()
        val password = passwordState.value
        if (!maySend(email.isNotEmpty() && password.isNotEmpty(), showErrorState, activity, context)) return
        isLoadingState.value = true
        viewModel.login(LoginReq("2", "1", password, getDeviceId(context), email))
    }

    /**
     * Sends the sign-up request. An empty email or password, or a confirmation that does not match,
     * raises the form's error flag instead; without a network only a toast is shown.
     */
    @JvmStatic
    fun submitSignUp(
        activity: MainActivity,
        viewModel: LoginViewModel,
        context: Context,
        emailState: MutableState<String>,
        showErrorState: MutableState<Boolean>,
        passwordState: MutableState<String>,
        confirmPasswordState: MutableState<String>,
        isLoadingState: MutableState<Boolean>,
    ) {
        val email = emailState.value.trim()
        val password = passwordState.value
        val filled = email.isNotEmpty() && password.isNotEmpty() && password == confirmPasswordState.value
        if (!maySend(filled, showErrorState, activity, context)) return
        isLoadingState.value = true
        viewModel.signUp(SignUpReq(email, password, confirmPasswordState.value))
    }

    /**
     * Sets the form's error flag from [valid]; a valid form without a network shows the toast
     * instead. True when the request may be sent.
     */
    private fun maySend(valid: Boolean, showErrorState: MutableState<Boolean>, activity: MainActivity, context: Context): Boolean {
        showErrorState.value = !valid
        if (!valid) return false
        if (!NetworkUtils.isInternetAvailable(context)) {
            Toast.makeText(activity, "No internet available", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /** The "forgetpasssucess" screen: the reset email is sent; the only way on is back to login. */
    @JvmStatic
    fun AuthNavHost(controller: LoginNavigator, model: LoginViewModel, composer: Composer, changed: Int) {
        composer.run { ResetEmailSent(controller) }
    }
}

@Composable
private fun ResetEmailSent(navigator: LoginNavigator) {
    AuthScaffold("Check Your Email", false, null, false, {}) {
        Text(
            "We sent a password reset link to your email. Follow it, then log in with your new password.",
            color = AppColors.current().secondaryText,
            style = AppTypography.body,
        )
        AppButton("Back to Login", { navigator.navigateToLogin() }, Modifier.fillMaxWidth().padding(Dimens.padding))
    }
}
