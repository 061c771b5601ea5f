/*
 * Wraps a sign-up submission as a no-argument function so it can be handed to a text field or
 * button as its callback. When invoked, it passes its held state holders to
 * AuthNavigation.submitSignUp.
 */
package app.login

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import app.rail.AuthNavigation

internal class NavigateAction(
   private val type: Int,
   private val activity: MainActivity,
   private val viewModel: LoginViewModel,
   private val context: Context,
   private val emailState: MutableState<String>,
   private val showErrorState: MutableState<Boolean>,
   private val passwordState: MutableState<String>,
   private val confirmPasswordState: MutableState<String>,
   private val isLoadingState: MutableState<Boolean>
) : () -> Unit {
   override fun invoke() {
      // Both branches make the same call with the same arguments, so any value of type, such as 0
      // or 1, ends in submitSignUp.
      when (type) {
         0 -> AuthNavigation.submitSignUp(
            activity,
            viewModel,
            context,
            emailState,
            showErrorState,
            passwordState,
            confirmPasswordState,
            isLoadingState,
         )
         else -> AuthNavigation.submitSignUp(
            activity,
            viewModel,
            context,
            emailState,
            showErrorState,
            passwordState,
            confirmPasswordState,
            isLoadingState,
         )
      }
   }
}
