/*
 * Forwards every argument unchanged to components.TextFieldHelper.AppButton, including the
 * composer and the changed and defaults bitmasks, so the update card's calls run the same button
 * code as the rest of the app.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import buttons.ButtonVariant
import components.TextFieldHelper

/** The update card's name for the lowered app button (see components.TextFieldHelper.AppButton). */
object ActionButtons {
    @JvmStatic
    fun actionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        variant: ButtonVariant?,
        icon: Painter?,
        iconTint: Color?,
        isLoading: Boolean,
        contentDescription: String?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = TextFieldHelper.AppButton(text, onClick, modifier, variant, icon, iconTint, isLoading, contentDescription, composer, changed, defaults)
}
