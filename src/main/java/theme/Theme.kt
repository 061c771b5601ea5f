/*
 * Supplies the app's look to Compose: AppColors reads the live palette from ColorSchemeProvider,
 * AppMaterialTheme maps that palette onto Material 3 colour roles so MaterialTheme-based screens
 * match, and AppTypography, the two text-style getters and Spacing give fixed text styles and
 * spacing as plain values. Nothing here caches the palette, so each read asks ColorSchemeProvider
 * again and a theme switch appears on the next composition that reads it.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.theme.ColorScheme
import ui.theme.ColorSchemeProvider
import ui.theme.Dimens

/** The current palette (dark or light, as ColorSchemeProvider says). */
object AppColors {
    /**
     * JvmStatic lets Java-style callers reach it as a static method without going through the
     * object instance.
     */
    @JvmStatic
    fun current(): ColorScheme = ColorSchemeProvider.currentColorScheme()
}

/** The palette as a composable read. */
@Composable
fun appColors(): ColorScheme = AppColors.current()

/** Material's colour roles taken from the palette, for the screens that read MaterialTheme. */
@Composable
fun AppMaterialTheme(content: @Composable () -> Unit) {
    val c = AppColors.current()
    // Material's dark or light defaults fill every role not overwritten below; only an exact true
    // picks dark, so a null isDarkTheme value reads as light.
    val roles = if (ColorSchemeProvider.isDarkTheme.value == true) darkColorScheme() else lightColorScheme()
    // Primary text serves as onPrimary, onBackground and onSurface, and surfaceVariant also fills
    // surfaceContainerHighest.
    val scheme = roles.copy(
        primary = c.accent, onPrimary = c.primaryText, background = c.backgroundColor, onBackground = c.primaryText,
        surface = c.surface, onSurface = c.primaryText, surfaceVariant = c.surfaceVariant,
        onSurfaceVariant = c.secondaryText, surfaceContainerHighest = c.surfaceVariant, outline = c.outline, error = c.error,
    )
    MaterialTheme(colorScheme = scheme, content = content)
}

/** Text styles of the app's screens. */
object AppTypography {
    @JvmField
    val title = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.SemiBold, fontSize = 22.sp, lineHeight = 28.sp)

    @JvmField
    val body = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 15.sp, lineHeight = 21.sp)

    @JvmField
    val label = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Medium, fontSize = 13.sp, lineHeight = 18.sp)

    @JvmField
    val caption = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)

    @JvmField
    val button = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.SemiBold, fontSize = 15.sp, lineHeight = 20.sp)

    @JvmField
    val metric = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Bold, fontSize = 26.sp, lineHeight = 30.sp)
}

/**
 * Getters, so these always return the very objects held in AppTypography.
 */
val titleTextStyle: TextStyle get() = AppTypography.title
val bodyTextStyle: TextStyle get() = AppTypography.body

/** Spacing in dp units, as the lowered card code passes them (plain Float). */
object Spacing {
    /**
     * .value drops the Dp unit, so an 8 dp padding becomes 8f; callers must treat it as dp, not
     * pixels.
     */
    @JvmField
    val rowPadding: Float = Dimens.padding.value

    @JvmField
    val buttonGap: Float = Dimens.itemSpacing.value

    @JvmField
    val sectionGap: Float = Dimens.spacing.value
}
