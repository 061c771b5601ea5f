/*
 * Builds the shared form field: a label above a bordered box that holds a single-line
 * BasicTextField and, for password fields, an optional show/hide icon at the end. One interaction
 * source ties the text field's focus to the box's border. Every keyboard action funnels into the
 * single keyboardActions callback. The caller owns both the text and the visibility flag and
 * passes them back in on each change.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.login.PasswordToggleIcon
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * A labelled single-line text field for the TV forms. The keyboard action (whatever [imeAction]
 * the keyboard shows) runs [keyboardActions]. A password field hides its text unless
 * [passwordVisible]; with [onVisibilityToggle] it gets a show/hide icon that toggles it.
 */
@Composable
fun AppTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: () -> Unit = {},
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onVisibilityToggle: (() -> Unit)? = null,
) {
    val colors = AppColors.current()
    // Given to BasicTextField below, so this reports the field's own focus, which drives the
    // border.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Dimens.cornerRadius)
    // The caller's modifier styles the whole column, label included, not just the input box.
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text = label, color = colors.secondaryText, style = AppTypography.label, modifier = Modifier.padding(bottom = 4.dp))
        // Focus thickens the border from a 1dp outline to a 2dp accent; the 14dp horizontal
        // padding sits inside that border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.controlHeight)
                .background(colors.surface, shape)
                .border(if (focused) 2.dp else 1.dp, if (focused) colors.accent else colors.outline, shape)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The requester is attached to the text field itself, so requesting focus puts the
            // cursor in the field rather than on the surrounding box.
            val fieldModifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
            // The 32dp end padding matches the toggle box, keeping text from running under the
            // icon. Done, Go, Next, Search and Send each run keyboardActions. Because each has a
            // handler, Compose's default (such as moving focus on Next) does not run, so the
            // callback must move focus itself. Previous gets no handler here.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = fieldModifier.fillMaxWidth().padding(end = if (onVisibilityToggle != null) 32.dp else 0.dp),
                textStyle = AppTypography.body.copy(color = colors.primaryText),
                singleLine = true,
                cursorBrush = SolidColor(colors.accent),
                interactionSource = interactionSource,
                visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardActions() },
                    onGo = { keyboardActions() },
                    onNext = { keyboardActions() },
                    onSearch = { keyboardActions() },
                    onSend = { keyboardActions() },
                ),
                decorationBox = { inner ->
                    if (value.isEmpty()) {
                        // Drawn before inner() so the cursor renders over it; it disappears with
                        // the first typed character.
                        Text(text = placeholder, color = colors.hint, style = AppTypography.body)
                    }
                    inner()
                },
            )
            // The toggle needs both conditions: a non-password field, or a password field without
            // a callback, shows no icon.
            if (isPassword && onVisibilityToggle != null) {
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd).size(32.dp).clickable(onClick = onVisibilityToggle),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon content is invoked by hand in this Box's scope with the current
                    // composer.
                    PasswordToggleIcon(passwordVisible).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
