/*
 * Retries token delivery when the last API result is an error with code "100". The function waits
 * one second and then calls model.resendToken with the email and password. Any other result,
 * including other error codes, does nothing.
 */
package app.login

import androidx.compose.runtime.MutableState
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.model.Resendtokenreq
import com.valtavo.peach.viewmodels.LoginViewModel
import kotlinx.coroutines.delay

internal suspend fun resendTokenOn100Error(
    model: LoginViewModel,
    resultState: MutableState<ApiResult<*>>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>
) {
    val result = resultState.value
    if (result is ApiResult.Error && result.error == "100") {
        // The credentials are read after this pause, so edits made during the second are the ones
        // sent. resultState, however, was read before the pause.
        delay(1000L)
        model.resendToken(Resendtokenreq(emailState.value, passwordState.value))
    }
}
