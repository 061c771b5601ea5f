/*
 * Draws the app's one button composable. The variant and the focus state choose the container
 * colour, the content colour and an optional border. These are layered onto the caller's modifier
 * before the row is made clickable. Focus comes from a single interaction source: the clickable
 * writes to it and the colour logic reads it, so the look changes only when the button actually
 * gains focus.
 */
package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import buttons.ButtonVariant
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * The app's button for the TV screens. It is focusable and clickable with the remote; the focused
 * state is drawn by filling (or brightening) the button, since a TV has no pointer hover. The
 * [icon] is tinted [iconTint], or the text colour when that is null. While
 * [isLoading] is true a small spinner replaces the icon and clicks are ignored.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    icon: Painter? = null,
    iconTint: Color? = null,
    isLoading: Boolean = false,
    contentDescription: String? = null,
) {
    val colors = AppColors.current()
    // Remembered so the same source survives recomposition; the clickable below reports focus into
    // it, and collectIsFocusedAsState turns that into the focused flag every colour choice reads.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Dimens.cornerRadius)
    val container: Color
    val content: Color
    var border: BorderStroke? = null
    when (variant) {
        ButtonVariant.Primary -> {
            container = if (focused) colors.accentPressed else colors.accent
            content = Color.White
        }
        ButtonVariant.Outline -> {
            // Outline inverts on focus: transparent with accent text becomes an accent fill with
            // white text, and the accent border stays drawn in both states.
            container = if (focused) colors.accent else Color.Transparent
            content = if (focused) Color.White else colors.accent
            border = BorderStroke(1.dp, colors.accent)
        }
        ButtonVariant.Ghost -> {
            // Ghost and Link share the focused highlight fill and differ only in text colour; Link
            // also underlines its text while focused.
            container = if (focused) colors.highlight else Color.Transparent
            content = colors.primaryText
        }
        ButtonVariant.Link -> {
            container = if (focused) colors.highlight else Color.Transparent
            content = colors.link
        }
    }
    var base = modifier
    // Link skips the minimum height, so it is only as tall as its text plus 8dp of vertical
    // padding, and its horizontal padding is 6dp instead of 20dp.
    if (variant != ButtonVariant.Link) base = base.defaultMinSize(minHeight = Dimens.controlHeight)
    base = base.clip(shape).background(container, shape)
    if (border != null) base = base.border(border, shape)
    // Padding is applied after clickable, so it is part of the hit area. Indication is null, so
    // focus shows only through the colours above. While loading the clickable is disabled.
    // contentDescription becomes the click action's label, not the node's description.
    Row(
        modifier = base
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !isLoading,
                onClickLabel = contentDescription,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = if (variant == ButtonVariant.Link) 6.dp else 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An 18dp spinner in the content colour replaces the icon; with isLoading true and an icon
        // given, only the spinner shows.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = content, strokeWidth = 2.dp)
        } else if (icon != null) {
            // The image carries no description, since the text beside it names the button; with
            // iconTint null the icon takes the content colour, for example white on Primary.
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(iconTint ?: content))
        }
        Text(
            text = text,
            color = content,
            style = AppTypography.button,
            textDecoration = if (variant == ButtonVariant.Link && focused) TextDecoration.Underline else null,
        )
    }
}
