/*
 * Renders the sign-up form: email, password and confirm-password fields, then a create-account
 * button and a back-to-login button. Field text and visibility flags sit in MutableState holders
 * owned by the caller; each field reads its holder during composition and updates it on edit. The
 * confirm field's Done key and the Create Account button both submit through NavigateAction
 * instances built from the same holders. Back to Login only calls the navigator.
 */
package app.login

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import app.navigation.login.LoginNavigator
import app.overlay.AuthScaffoldContent
import app.peach.ui.ComposeHelpers
import app.rail.ButtonStyle
import ui.theme.Dimens

internal class SignUpFormContent(
   private val emailState: MutableState<String>,
   private val focusRequester: FocusRequester,
   private val passwordState: MutableState<String>,
   private val passwordVisibleState: MutableState<Boolean>,
   private val confirmPasswordState: MutableState<String>,
   private val confirmVisibleState: MutableState<Boolean>,
   private val focusManager: FocusManager,
   private val activity: MainActivity,
   private val viewModel: LoginViewModel,
   private val context: Context,
   private val showErrorState: MutableState<Boolean>,
   private val isLoadingState: MutableState<Boolean>,
   private val onNavigateBack: LoginNavigator
) : AuthScaffoldContent {
   @Composable
   override fun invoke(scope: ColumnScope) {
      with(scope) {
         // The email and password keyboard actions both move focus downward, so the keyboard's
         // action key walks from email to password to confirm.
         ComposeHelpers.TextField("Email", emailState.value, { emailState.value = it }, "example@email.com", focusRequester = focusRequester, keyboardType = KeyboardType.Email, keyboardActions = { focusManager.moveFocus(FocusDirection.Down) })
         // Each password field has its own visibility flag, so revealing one leaves the other
         // hidden.
         ComposeHelpers.TextField("Password", passwordState.value, { passwordState.value = it }, "Password", keyboardType = KeyboardType.Password, keyboardActions = { focusManager.moveFocus(FocusDirection.Down) }, isPassword = true, passwordVisible = passwordVisibleState.value, onVisibilityToggle = { passwordVisibleState.value = !passwordVisibleState.value })
         // A new NavigateAction is built on each recomposition. It holds the state holders, not
         // their values, so the submission gets the holders rather than a copy of the text taken
         // at composition time.
         ComposeHelpers.TextField("Confirm Password", confirmPasswordState.value, { confirmPasswordState.value = it }, "Confirm Password", imeAction = ImeAction.Done, keyboardType = KeyboardType.Password, keyboardActions = NavigateAction(0, activity, viewModel, context, emailState, showErrorState, passwordState, confirmPasswordState, isLoadingState), isPassword = true, passwordVisible = confirmVisibleState.value, onVisibilityToggle = { confirmVisibleState.value = !confirmVisibleState.value })
         // Passing type 1 here instead of 0 makes no difference, because NavigateAction makes the
         // same submitSignUp call for every type.
         ComposeHelpers.Button("Create Account", NavigateAction(1, activity, viewModel, context, emailState, showErrorState, passwordState, confirmPasswordState, isLoadingState), Modifier.fillMaxWidth().padding(Dimens.padding))
         // The outline style marks this as the secondary action. It navigates back and leaves
         // every field's state as it is.
         ComposeHelpers.Button("Back to Login", { onNavigateBack.navigateToLogin() }, Modifier.fillMaxWidth().padding(Dimens.padding), ButtonStyle.Outline)
      }
   }
}
