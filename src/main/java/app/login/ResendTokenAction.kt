/*
 * Asks the view model for a new token, after a one-second pause, when the last API result is a
 * particular error, reusing the email and password the user entered.
 */
package app.login

import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.model.Resendtokenreq
import com.valtavo.peach.viewmodels.LoginViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ResendTokenAction(
   private val viewModel: LoginViewModel,
   private val errorState: MutableState<ApiResult<String>?>,
   private val emailState: MutableState<String>,
   private val passwordState: MutableState<String>
) {
   // Error code "100" triggers a new token request after a short pause
   suspend operator fun invoke() {
      // The state is read once, so the check works on a single snapshot. A null or non-Error
      // result does nothing.
      val current = errorState.value
      if (current is ApiResult.Error && current.error == "100") {
         // delay suspends without blocking a thread, so invoke must run inside a coroutine.
         // Cancelling it during the pause skips the request.
         delay(1000L)
         viewModel.resendToken(Resendtokenreq(emailState.value, passwordState.value))
      }
   }
}
