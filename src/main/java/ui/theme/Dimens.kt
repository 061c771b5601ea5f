package ui.theme

import androidx.compose.ui.unit.dp

/** Spacing and sizes shared by the TV screens. */
object Dimens {
    /** Gap between stacked form elements. */
    val spacing = 12.dp

    /** Padding around form buttons and links. */
    val padding = 8.dp

    /** Padding around one row of a list or grid. */
    val rowPadding = 6.dp

    /** Outer padding of a full screen. */
    val screenPaddingHorizontal = 48.dp
    val screenPaddingVertical = 27.dp

    /** Gap between items placed side by side. */
    val itemSpacing = 12.dp

    /** Padding around a text link. */
    val linkPadding = 4.dp

    // Side rail.
    val railWidth = 200.dp
    val railPadding = 16.dp
    val itemPadding = 6.dp
    val itemHeight = 44.dp
    val cardCornerRadius = 10.dp

    /** Height of a button or a single-line control. */
    val controlHeight = 48.dp

    /** Corner radius of buttons and fields. */
    val cornerRadius = 8.dp
}
