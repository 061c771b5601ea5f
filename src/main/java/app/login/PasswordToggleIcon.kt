/*
 * Draws the eye icon inside a password field's Box: it shows the hide drawable with "Hide
 * password" when the password is visible, and otherwise the show drawable with "Show password".
 * The icon is aligned to the Box's center-end and tinted with the theme's iconTint.
 */
package app.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import auth.AuthScreens
import com.valtavo.peach.R
import components.TextFieldHelper
import theme.AppColors

class PasswordToggleIcon(val isPasswordVisible: Boolean) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // If the caller left the scope bits empty, the composer is asked whether scope changed: 4
        // is ORed in for changed, 2 for unchanged.
        val mask = if ((changed and 14) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        // Example: changed = 16 with an unchanged scope gives mask 18, and 18 and 91 is 18, so
        // drawing is skipped if the composer allows. With a changed scope, mask 20 and 91 gives
        // 16, so the icon is redrawn.
        if ((mask and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = if (isPasswordVisible) R.drawable.hide else R.drawable.show
            val contentDescription = if (isPasswordVisible) "Hide password" else "Show password"
            val alignment = with(scope) { androidx.compose.foundation.layout.c_2.g(Modifier, 20f).align(Alignment.CenterEnd) }
            val colors = AppColors.current()
            TextFieldHelper.TintedIcon(AuthScreens.painter(icon, composer), contentDescription, alignment, null, null, 0f, ColorFilter.tint(colors.iconTint, BlendMode.SrcIn), composer, 8, 56)
        }
    }
}
