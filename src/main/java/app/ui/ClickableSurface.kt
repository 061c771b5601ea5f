/*
 * Draws a rounded, clickable box whose fill follows its own interaction state. A single
 * MutableInteractionSource is handed to clickable, which reports focus and press into it, and the
 * same source is read back here to choose the fill. The colour is picked again on each
 * recomposition, and contentColor reaches the content through LocalContentColor rather than
 * through a parameter.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.Dimens

/**
 * A focusable, clickable surface for the remote: its fill is [containerColor], turning to
 * [focusedContainerColor] while focused and [pressedContainerColor] while pressed; [content]
 * draws in [contentColor].
 */
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    focusedContainerColor: Color,
    pressedContainerColor: Color,
    contentColor: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the same source survives recomposition; a fresh one each time would drop the
    // focused and pressed flags collected from it.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    // Pressed is checked before focused, so an item that is focused and pressed at once shows
    // pressedContainerColor; with neither flag set the fill falls back to containerColor.
    val fill = when {
        pressed -> pressedContainerColor
        focused -> focusedContainerColor
        else -> containerColor
    }
    val shape = RoundedCornerShape(Dimens.cornerRadius)
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // clip comes before background so the fill follows the rounded shape. indication is null,
        // so the colour change is the only click feedback. padding is applied after clickable, so
        // it insets only the content while the whole box stays clickable.
        Box(
            modifier = modifier
                .clip(shape)
                .background(fill, shape)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.CenterStart,
            content = content,
        )
    }
}
