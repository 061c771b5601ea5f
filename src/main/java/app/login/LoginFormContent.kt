/*
 * Renders the login form inside an auth scaffold column: email and password fields, a
 * right-aligned forgot-password link, a log-in button and a sign-up button. All input text and
 * flags live in MutableState holders owned by the caller. The fields read these holders during
 * composition and write them back on each edit, so typing triggers recomposition. Submitting, by
 * the password keyboard's Done key or by the Log In button, hands those same holders to
 * AuthNavigation.submitLogin, which can then read the entered text and set the error and loading
 * flags.
 */
package app.login

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import app.navigation.login.LoginNavigator
import app.overlay.AuthScaffoldContent
import app.peach.ui.ComposeHelpers
import app.rail.AuthNavigation
import app.rail.ButtonStyle
import ui.theme.Dimens

/**
 * Every constructor argument is stored as it is and used only inside invoke. The state arguments
 * are holders rather than plain values, so the caller, this form and submitLogin all share the
 * same instances.
 */
internal class LoginFormContent(
   private val emailState: MutableState<String>,
   private val focusRequester: FocusRequester,
   private val passwordState: MutableState<String>,
   private val passwordVisibleState: MutableState<Boolean>,
   private val focusManager: FocusManager,
   private val activity: MainActivity,
   private val viewModel: LoginViewModel,
   private val context: Context,
   private val showErrorState: MutableState<Boolean>,
   private val isLoadingState: MutableState<Boolean>,
   private val onNavigate: LoginNavigator
) : AuthScaffoldContent {
   @Composable
   override fun invoke(scope: ColumnScope) {
      // with(scope) makes the ColumnScope the receiver, so the children below go into the caller's
      // column in the order they are written here.
      with(scope) {
         // The email field carries focusRequester so the caller can focus it. Its keyboard action
         // moves focus downward, which reaches the password field placed just below it.
         ComposeHelpers.TextField(
            "Email",
            emailState.value,
            { emailState.value = it },
            "example@email.com",
            modifier = Modifier.testTag("login_email"),
            focusRequester = focusRequester,
            keyboardType = KeyboardType.Email,
            keyboardActions = { focusManager.moveFocus(FocusDirection.Down) },
         )
         // The password field uses ImeAction.Done and submits straight away, so pressing Done on
         // the keyboard does the same as tapping Log In. Its eye icon flips passwordVisibleState
         // between shown and hidden.
         ComposeHelpers.TextField(
            "Password",
            passwordState.value,
            { passwordState.value = it },
            "Password",
            modifier = Modifier.testTag("login_password"),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Password,
            keyboardActions = {
               AuthNavigation
                  .submitLogin(
                     activity,
                     viewModel,
                     context,
                     emailState,
                     showErrorState,
                     passwordState,
                     isLoadingState,
                  )
            },
            isPassword = true,
            passwordVisible = passwordVisibleState.value,
            onVisibilityToggle = { passwordVisibleState.value = !passwordVisibleState.value },
         )
         // A full-width Row with Arrangement.End pushes the link-style forgot-password button to
         // the right edge.
         Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            ComposeHelpers
               .Button(
                  "Forgot Password?",
                  { onNavigate.navigateToForgotPassword() },
                  Modifier.padding(Dimens.padding),
                  ButtonStyle.Link,
               )
         }
         ComposeHelpers
            .Button(
               "Log In",
               {
                  // This call has the same arguments in the same order as the Done action above.
                  // Keep the two matching so both submit paths behave the same; the test tag
                  // "login_submit" targets this button.
                  AuthNavigation
                     .submitLogin(
                        activity,
                        viewModel,
                        context,
                        emailState,
                        showErrorState,
                        passwordState,
                        isLoadingState,
                     )
               },
               Modifier
                  .fillMaxWidth()
                  .padding(Dimens.padding)
                  .testTag("login_submit"),
            )
         // The outline style sets this button apart from the primary Log In button. Tapping it
         // only navigates and leaves all form state untouched.
         ComposeHelpers
            .Button(
               "Create a Free Account",
               { onNavigate.navigateToSignUp() },
               Modifier
                  .fillMaxWidth()
                  .padding(Dimens.padding),
               ButtonStyle.Outline,
            )
      }
   }
}
