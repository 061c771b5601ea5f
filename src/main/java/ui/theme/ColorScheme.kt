package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette: nineteen colours and two drawable ids, in the order ColorSchemeTokens passes
 * them (light and dark lists). The `…Bits` fields hold the raw colour bits as the lowered screen
 * code reads them (for example `ColorSchemeProvider.currentColorScheme().connectedBits`); the
 * named properties give the same slots as [Color] for source-form Compose code, or as raw bits
 * where lowered code reads them.
 */
class ColorScheme(
    @JvmField val backgroundBits: Long,
    @JvmField val surfaceBits: Long,
    @JvmField val surfaceVariantBits: Long,
    @JvmField val outlineBits: Long,
    @JvmField val primaryTextBits: Long,
    @JvmField val secondaryTextBits: Long,
    @JvmField val mutedTextBits: Long,
    @JvmField val hintBits: Long,
    @JvmField val accentBits: Long,
    @JvmField val accentPressedBits: Long,
    @JvmField val accentContainerBits: Long,
    @JvmField val onAccentContainerBits: Long,
    @JvmField val connectedBits: Long,
    @JvmField val linkBits: Long,
    @JvmField val errorBits: Long,
    @JvmField val scrimBits: Long,
    @JvmField val liveBits: Long,
    @JvmField val highlightBits: Long,
    @JvmField val strongTextBits: Long,
    /** Drawable of the idle power button for this scheme. */
    @JvmField val powerIcon: Int,
    /** Drawable of the app logo for this scheme. */
    @JvmField val logo: Int,
) {
    // Slots as Color, named by their role in both lists.
    val backgroundColor: Color get() = color(backgroundBits)
    val surface: Color get() = color(surfaceBits)
    val surfaceVariant: Color get() = color(surfaceVariantBits)
    val outline: Color get() = color(outlineBits)
    val primaryText: Color get() = color(primaryTextBits)
    val secondaryText: Color get() = color(secondaryTextBits)
    val mutedText: Color get() = color(mutedTextBits)
    val hint: Color get() = color(hintBits)
    val accent: Color get() = color(accentBits)
    val accentPressed: Color get() = color(accentPressedBits)
    val accentContainer: Color get() = color(accentContainerBits)
    val onAccentContainer: Color get() = color(onAccentContainerBits)
    val connected: Color get() = color(connectedBits)
    val link: Color get() = color(linkBits)
    val error: Color get() = color(errorBits)
    val scrim: Color get() = color(scrimBits)
    val live: Color get() = color(liveBits)
    val highlight: Color get() = color(highlightBits)
    val strongText: Color get() = color(strongTextBits)

    // Roles that the screens name differently.
    val pending: Color get() = mutedText
    val valueText: Color get() = primaryText
    val tint: Color get() = accent
    val iconTint: Color get() = secondaryText
    val primary: Color get() = accent
    val onBackground: Color get() = primaryText
    val onSurfaceVariant: Color get() = secondaryText
    val railBackground: Color get() = surface
    val itemContent: Color get() = secondaryText
    val itemSelected: Color get() = accentContainer
    val itemHighlight: Color get() = highlight
    val cardBackground: Color get() = surfaceVariant

    // Raw colour bits for the lowered code (text colours and backgrounds passed as Long).
    val background: Long get() = backgroundBits
    val textSecondary: Long get() = secondaryTextBits
    val titleText: Long get() = primaryTextBits
    val bodyText: Long get() = secondaryTextBits
    val labelText: Long get() = mutedTextBits

    private fun color(bits: Long) = Color(bits.toULong())
}
