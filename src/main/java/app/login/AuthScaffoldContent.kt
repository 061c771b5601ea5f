/*
 * Draws the body of a reset-link form inside a Column: an explanatory text, an email field bound
 * to emailState, a "Send Email" button and an outlined "Back to Login" button. Typing writes into
 * emailState through a setter cached in the composition. The field's action and the send button
 * run LoginAction with indices 0 and 1, which both reach submitForgotPassword with emailState,
 * passwordState and confirmState in that order. The back button runs NavigationAction index 2,
 * which calls navigateToLogin. The caller owns the states and focusRequester and shares them with
 * those actions.
 */
package app.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import buttons.ButtonVariant
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import components.TextFieldHelper
import material.Texts
import app.navigation.login.LoginNavigator
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

class AuthScaffoldContent(
    val emailState: MutableState<String>,
    val focusRequester: FocusRequester,
    val activity: MainActivity,
    val model: LoginViewModel,
    val passwordState: MutableState<String>,
    val confirmState: MutableState<String>,
    val controller: LoginNavigator
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The whole body is skipped when the incoming flags report no relevant change and the
        // composer allows skipping. Otherwise every child below is emitted again.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textStyle = AppTypography.body
            // The same spacing value feeds the text's modifier and both button modifiers, so all
            // three stay in step if Dimens.spacing changes.
            val thirdSize: Float = Dimens.spacing.value
            val textColor = AppColors.current().textSecondary
            val base = Modifier
            Texts.Text(
                "Enter the email you registered with and we will send a reset link.",
                b_2.j(base, thirdSize, 0.0f, 0.0f, 14),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                54,
                1572864,
                65528
            )
            val emailText = emailState.value
            // remember(emailState) { setter for the email text }
            composer.startReplaceableGroup(1157296644)
            val emailChanged = composer.changed(emailState)
            var onEmailChange: Any? = composer.rememberedValue()
            if (emailChanged || onEmailChange === Composer.Empty) {
                onEmailChange = { text: String -> emailState.value = text }
                composer.updateRememberedValue(onEmailChange)
            }
            composer.endReplaceableGroup()
            // emailText is read before this call, so a write to emailState recomposes this content
            // and refreshes the field's shown text.
            TextFieldHelper.LabeledTextField(
                "Registered Email",
                emailText,
                onEmailChange as (String) -> Unit,
                "example@email.com",
                null,
                focusRequester,
                7,
                6,
                LoginAction(
                    activity,
                    model,
                    emailState,
                    passwordState,
                    confirmState,
                    0
                ),
                false,
                false,
                null,
                composer,
                14355462,
                0,
                3600
            )
            // Index 1 takes the same submitForgotPassword path as the field's index 0 action, so
            // pressing the button and triggering the field's action behave the same.
            TextFieldHelper.AppButton(
                "Send Email",
                LoginAction(
                    activity,
                    model,
                    emailState,
                    passwordState,
                    confirmState,
                    1
                ),
                b_2.f(base.fillMaxWidth(1.0f), thirdSize),
                null,
                null,
                null,
                false,
                null,
                composer,
                390,
                248
            )
            val outline = ButtonVariant.Outline
            val backModifier = b_2.f(base.fillMaxWidth(1.0f), thirdSize)
            // The outline variant visually separates this secondary navigation from the filled
            // "Send Email" button above.
            TextFieldHelper.AppButton(
                "Back to Login",
                NavigationAction(controller, 2),
                backModifier,
                outline,
                null,
                null,
                false,
                null,
                composer,
                3462,
                240
            )
        }
    }
}
