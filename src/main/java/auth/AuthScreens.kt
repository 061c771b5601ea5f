/*
 * Provides the account screens (log-in and email verification), a confirm dialog and a scaffold
 * wrapper as plain functions that take a Composer and run the composable bodies inside
 * composer.run. Both screens collect LoginViewModel's result flows and react in LaunchedEffect
 * blocks. A log-in Success goes to "home", and a log-in Error with code "100" stores the
 * credentials and opens "verify". The verification screen reads the email and password back from
 * the model. authErrorText turns every error both screens show into user text.
 */
package auth

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.login.LoginFormContent
import app.login.loadSavedCredentials
import app.login.resendTokenOn100Error
import app.navigation.login.LoginNavigator
import bridge.composable1
import bridge.run
import buttons.ButtonVariant
import com.valtavo.peach.MainActivity
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.model.CommonApiResponse
import com.valtavo.peach.model.Resendtokenreq
import com.valtavo.peach.model.VerifyReq
import com.valtavo.peach.viewmodels.LoginViewModel
import common.AppButton
import components.AppTextField
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/** The account screens in the lowered form their callers use. */
object AuthScreens {

    /** The log-in screen. */
    @JvmStatic
    fun LoginScreen(controller: LoginNavigator, model: LoginViewModel, composer: Composer, changed: Int) {
        composer.run { LoginFormScreen(controller, model) }
    }

    /** The screen that checks the code emailed to a new account. */
    @JvmStatic
    fun VerificationScreen(controller: LoginNavigator, model: LoginViewModel, composer: Composer, changed: Int) {
        composer.run { VerificationFormScreen(controller, model) }
    }

    /**
     * A dialog titled [title] that shows [label] and [value] with a [hint] and a [helper] line;
     * its leading button runs [leadingAction] (also on dismiss) and its trailing one
     * [trailingAction], only while [isEnabled].
     */
    @JvmStatic
    fun ConfirmDialog(
        title: String,
        label: String,
        value: String,
        isEnabled: Boolean,
        hint: String,
        helper: String,
        leadingAction: () -> Unit,
        trailingAction: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.run {
            val colors = AppColors.current()
            // Dismissing by back or outside tap runs leadingAction, the same as Cancel. Confirm
            // stays visible when isEnabled is false, but pressing it then does nothing.
            AlertDialog(
                onDismissRequest = leadingAction,
                confirmButton = { AppButton("Confirm", { if (isEnabled) trailingAction() }) },
                dismissButton = { AppButton("Cancel", leadingAction, variant = ButtonVariant.Outline) },
                title = { Text(title, style = AppTypography.title) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.padding)) {
                        Text(label, color = colors.secondaryText, style = AppTypography.label)
                        Text(value, color = colors.primaryText, style = AppTypography.body)
                        // An empty hint or helper drops its caption line entirely rather than
                        // leaving an empty gap.
                        if (hint.isNotEmpty()) Text(hint, color = colors.mutedText, style = AppTypography.caption)
                        if (helper.isNotEmpty()) Text(helper, color = colors.secondaryText, style = AppTypography.caption)
                    }
                },
            )
        }
    }

    /** Lowered painterResource. */
    @JvmStatic
    fun painter(id: Int, composer: Composer): Painter = composer.run { painterResource(id) }

    /** Lowered [AuthScaffold]; [onDismiss] is a `() -> Unit`, [content] a lowered column body. */
    @JvmStatic
    fun AuthScaffold(
        title: String,
        isLoading: Boolean,
        errorMessage: String?,
        showNoInternet: Boolean,
        onDismiss: Any,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // onDismiss must be a zero-argument function, or this cast throws ClassCastException. Its
        // return value is discarded by the `{ dismiss() }` wrapper passed on below.
        @Suppress("UNCHECKED_CAST")
        val dismiss = onDismiss as () -> Any?
        val body = composable1<ColumnScope>(content)
        // body(this) runs the converted content with the scaffold's own ColumnScope as receiver.
        composer.run { auth.AuthScaffold(title, isLoading, errorMessage, showNoInternet, { dismiss() }) { body(this) } }
    }
}

/**
 * What an account request error means to the user: the server's [message] when it sent one, else
 * by code ("100" unverified, "401" wrong credentials).
 */
fun authErrorText(error: String?, message: String? = null): String = message?.takeIf { it.isNotBlank() } ?: when (error) {
    "100" -> "This account is not verified yet. We sent a new code to your email."
    "401" -> "Wrong email or password."
    // A blank server message counts as none. For example, ("401", "  ") gives "Wrong email or
    // password.", while an unlisted code such as "503" is shown as is.
    null, "" -> "Something went wrong. Please try again."
    else -> error
}

@Composable
private fun LoginFormScreen(navigator: LoginNavigator, model: LoginViewModel) {
    val context = LocalContext.current
    // The screen must be composed inside MainActivity, or this cast throws.
    val activity = context as MainActivity
    // rememberSaveable keeps typed text across configuration changes. The flags below use plain
    // remember and start over.
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val loginResult = model.loginResult.collectAsState()
    // The saved credentials fill the empty fields once, then the email field takes the focus.
    LaunchedEffect(Unit) { loadSavedCredentials(model, email, password, focusRequester) }
    val result = loginResult.value
    // The effect restarts for each new ApiResult, so isLoading always mirrors whether the latest
    // result is Loading.
    LaunchedEffect(result) {
        isLoading.value = result is ApiResult.Loading
        when (result) {
            is ApiResult.Success -> {
                // Resetting first keeps a later visit from seeing the old Success. popUpTo with
                // inclusive removes "login", so back from home leaves the app instead of returning
                // here.
                model.resetLoginState()
                navigator.navController.navigate("home") { popUpTo("login") { inclusive = true } }
            }
            is ApiResult.Error -> {
                // An unverified account gets a new code and goes on to the verification screen.
                resendTokenOn100Error(model, mutableStateOf<ApiResult<*>>(result), email, password)
                // resendTokenOn100Error runs for every Error, but only code "100" leaves this
                // screen.
                if (result.error == "100") {
                    model.saveCredentials(email.value.trim(), password.value)
                    // launchSingleTop stops a second "verify" copy from stacking if this branch
                    // runs again.
                    navigator.navController.navigate("verify") { launchSingleTop = true }
                    // Handled: coming back to this screen must not resend and leave again.
                    model.resetLoginState()
                }
            }
            else -> Unit
        }
    }
    // A request error takes precedence over the empty-field message that the form sets through
    // showError.
    val error = when {
        result is ApiResult.Error -> authErrorText(result.error, result.message)
        showError.value -> "Enter your email and password."
        else -> null
    }
    val form = LoginFormContent(email, focusRequester, password, passwordVisible, focusManager, activity, model, context, showError, isLoading, navigator)
    // The dismiss action is empty and the no-internet banner is never shown here.
    AuthScaffold("Log In", isLoading.value, error, false, {}) { form(this) }
}

@Composable
private fun VerificationFormScreen(navigator: LoginNavigator, model: LoginViewModel) {
    val savedEmail by model.username.collectAsState()
    val password by model.password.collectAsState()
    val emailState = rememberSaveable { mutableStateOf("") }
    val email = emailState.value.ifBlank { savedEmail }
    val token = rememberSaveable { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val verifyResult by model.verifyResult.collectAsState()
    val resendResult by model.resendResult.collectAsState()
    // Only results that arrive while this screen is open count.
    val initialVerify = remember { model.verifyResult.value }
    // These values are captured once, at first composition. The `!==` checks compare by identity,
    // so a result already in the flow before this screen opened is ignored, even if a new one
    // would be equal to it.
    val initialResend = remember { model.resendResult.value }
    val resent = resendResult.takeIf { it !== initialResend }
    // runCatching absorbs the exception requestFocus throws when the requester is not yet attached
    // to a field.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    LaunchedEffect(verifyResult) {
        // Only a Success that arrived after the screen opened returns to log-in.
        if (verifyResult !== initialVerify && verifyResult is ApiResult.Success) navigator.navigateToLogin()
    }
    // A blank code sends nothing. Both the email and the code are trimmed before the request.
    val submit = { if (token.value.isNotBlank()) model.verify(VerifyReq(email.trim(), token.value.trim())) }
    // A fresh verify error takes precedence over a resend error, and a stale verify error is
    // skipped.
    val error = (verifyResult as? ApiResult.Error)?.takeIf { verifyResult !== initialVerify }?.let { authErrorText(it.error, it.message) }
        ?: (resent as? ApiResult.Error)?.let { authErrorText(it.error, it.message) }
    // A request in progress from either button shows the loading state.
    val loading = verifyResult is ApiResult.Loading || resendResult is ApiResult.Loading
    AuthScaffold("Verify Your Email", loading, error, false, {}) {
        // After a successful resend, the server's message replaces the default prompt when the
        // body is a CommonApiResponse with a non-null message.
        Text(
            ((resent as? ApiResult.Success)?.data as? CommonApiResponse)?.message ?: "Enter the code we sent to your email.",
            color = AppColors.current().secondaryText,
            style = AppTypography.body,
        )
        AppTextField(
            "Email",
            email,
            { emailState.value = it },
            "example@email.com",
            keyboardType = KeyboardType.Email,
        )
        // The keyboard's Done action runs the same submit as the Verify button.
        AppTextField(
            "Verification Code",
            token.value,
            { token.value = it },
            "Code",
            focusRequester = focusRequester,
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Number,
            keyboardActions = submit,
        )
        AppButton("Verify", submit, Modifier.fillMaxWidth().padding(Dimens.padding))
        // A resend sends the email currently shown and the password held in the model.
        AppButton("Send a New Code", { model.resendToken(Resendtokenreq(email.trim(), password)) }, Modifier.fillMaxWidth().padding(Dimens.padding), ButtonVariant.Outline)
        AppButton("Back to Login", { navigator.navigateToLogin() }, Modifier.fillMaxWidth().padding(Dimens.padding), ButtonVariant.Outline)
    }
}
