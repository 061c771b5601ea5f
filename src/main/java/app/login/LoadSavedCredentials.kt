/*
 * Prefills the login fields from stored preferences, then gives focus to the form.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.valtavo.peach.viewmodels.LoginViewModel
import app.peach.ui.ComposeHelpers

// Fills empty credential fields from the saved preferences, then focuses the form.
internal suspend fun loadSavedCredentials(
    model: LoginViewModel,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    focusRequester: FocusRequester
) {
    // Preferences are loaded only when both fields are blank. If either already holds text, for
    // example after the user typed an email, neither field is overwritten.
    if (emailState.value.isBlank() && passwordState.value.isBlank()) {
        val preferences = model.runOnIo()
        // A null stored value becomes an empty string, so the states never hold null.
        emailState.value = preferences.customerUserName ?: ""
        passwordState.value = preferences.password ?: ""
    }
    // Anything requestFocus throws, such as a requester not yet attached to a field, is caught
    // here and handed to ComposeHelpers.createFailure. The prefill above has already been applied
    // by then.
    try {
        focusRequester.requestFocus()
    } catch (throwable: Throwable) {
        ComposeHelpers.createFailure(throwable)
    }
}
