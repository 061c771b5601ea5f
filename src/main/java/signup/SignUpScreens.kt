/*
 * Shows the create-account form and turns its submit into a sign-up request. SignUpScreen runs
 * SignUpFormScreen, which keeps the form's fields and flags as state and passes them to
 * SignUpFormContent. submitSignUp checks those fields and calls model.signUp. The screen then
 * watches model.session, and on success it saves the credentials and moves on to verify.
 */
package signup

import android.content.Context
import android.util.Patterns
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.LaunchedEffect
import app.login.SignUpFormContent
import app.navigation.login.LoginNavigator
import auth.AuthScaffold
import auth.authErrorText
import com.valtavo.peach.api.ApiResult
import androidx.compose.runtime.collectAsState
import bridge.run
import com.valtavo.peach.MainActivity
import com.valtavo.peach.model.SignUpReq
import com.valtavo.peach.viewmodels.LoginViewModel

/** The sign-up screen and its submit action. */
object SignUpScreens {

    /** The create-account screen, in the lowered form its callers use. */
    @JvmStatic
    fun SignUpScreen(controller: LoginNavigator, model: LoginViewModel, composer: Composer, changed: Int) {
        composer.run { SignUpFormScreen(controller, model) }
    }

    /**
     * Checks the email and that both passwords match, then sends the sign-up request with the
     * email, password, confirmation and country; a failed check is shown as a toast.
     */
    @JvmStatic
    fun submitSignUp(
        activity: MainActivity,
        model: LoginViewModel,
        context: Context,
        email: MutableState<String>,
        password: MutableState<String>,
        confirmPassword: MutableState<String>,
        country: MutableState<String>,
    ) {
        // The trimmed address is used for both the check and the request, while the passwords are
        // compared as typed.
        val address = email.value.trim()
        // Only the first failing check is reported: for a valid address with password "12345", the
        // message is the 6-character one even if the confirmation differs.
        val message = when {
            !Patterns.EMAIL_ADDRESS.matcher(address).matches() -> "Enter a valid email address."
            password.value.length < 6 -> "The password needs at least 6 characters."
            password.value != confirmPassword.value -> "The passwords do not match."
            else -> null
        }
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            return
        }
        model.signUp(SignUpReq(address, password.value, confirmPassword.value, country.value))
    }
}

@Composable
private fun SignUpFormScreen(navigator: LoginNavigator, model: LoginViewModel) {
    val context = LocalContext.current
    // The screen must sit inside MainActivity, since any other context makes this cast throw.
    val activity = context as MainActivity
    // Typed fields survive recreation through rememberSaveable, while the visibility, loading and
    // error flags start over.
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val confirmPassword = rememberSaveable { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // requestFocus throws if the field isn't attached yet, and runCatching swallows that.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    val form = SignUpFormContent(
        email, focusRequester, password, passwordVisible, confirmPassword, confirmVisible, focusManager, activity, model, context,
        showError, isLoading, navigator,
    )
    // Only sign-up results that arrive while this screen is open count.
    val initialSession = remember { model.session.value }
    val session = model.session.collectAsState().value
    LaunchedEffect(session) {
        // Compared by identity, so a result already in the session when the screen opened is
        // skipped.
        if (session === initialSession) return@LaunchedEffect
        // Loading shows only while the request runs, and any other result clears it.
        isLoading.value = session is ApiResult.Loading
        if (session is ApiResult.Success) {
            // The new account is kept as the saved login, and its emailed code is asked for next.
            model.saveCredentials(email.value.trim(), password.value)
            // popUpTo with inclusive removes signup from the back stack, so going back from verify
            // doesn't return to the form.
            navigator.navController.navigate("verify") { popUpTo("signup") { inclusive = true } }
        }
    }
    val error = when {
        // A server error comes first, and the local hint shows only when there is none.
        session !== initialSession && session is ApiResult.Error -> authErrorText(session.error, session.message)
        showError.value -> "Check your email and make sure both passwords match."
        else -> null
    }
    AuthScaffold("Create Account", isLoading.value, error, false, {}) { form(this) }
}
