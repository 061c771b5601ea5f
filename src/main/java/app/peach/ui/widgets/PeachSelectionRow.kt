/*
 * A clickable list row that shows focus instead of a press ripple. The click handling and the
 * focus tracking share one MutableInteractionSource. The focus state collected from it sets three
 * things: the background fill, the border colour and the colour of the trailing chevron. The row
 * clips to a rounded shape from Dimens.cornerRadius, and the leading slot, the text column and the
 * chevron are spaced 12 dp apart.
 */
package app.peach.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * A focusable row that opens a choice: [leadingContent], then [title] over [subtitle], inside
 * [border]; focus fills it with the highlight colour and draws the border in the accent.
 */
@Composable
fun PeachSelectionRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    border: BorderStroke? = null,
) {
    val colors = AppColors.current()
    // The source is remembered so the same instance survives recomposition; clickable reports
    // focus into it, and collectIsFocusedAsState turns that into state that recomposes the row.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Dimens.cornerRadius)
    // Clipping to the shape keeps the highlight and all content inside the rounded corners;
    // unfocused, the background is transparent.
    var base = modifier.fillMaxWidth().clip(shape).background(if (focused) colors.highlight else Color.Transparent, shape)
    // With no border given, none is drawn even when focused; a focused row keeps the given width
    // and only switches the colour to the accent.
    if (border != null) base = base.border(if (focused) BorderStroke(border.width, colors.accent) else border, shape)
    // indication = null turns off the default press indication, so the focus fill and the accent
    // border are the only visual feedback.
    Row(
        modifier = base
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.invoke()
        // Weight 1f lets the text column take whatever space is left between the leading content
        // and the chevron, so long titles never push the chevron off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colors.primaryText, style = AppTypography.body)
            if (subtitle != null) {
                Text(text = subtitle, color = colors.secondaryText, style = AppTypography.caption)
            }
        }
        // The trailing single right-pointing angle quotation mark turns accent-coloured while the
        // row is focused.
        Text(text = "\u203A", color = if (focused) colors.accent else colors.mutedText, style = AppTypography.title)
    }
}
