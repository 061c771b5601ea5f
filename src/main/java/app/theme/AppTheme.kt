// The rail's names for the app palette and text styles (see theme.AppColors, theme.AppTypography).
package app.theme

import androidx.compose.runtime.Composable
import ui.theme.ColorScheme

typealias ThemeColors = theme.AppColors
typealias ThemeTypography = theme.AppTypography
typealias AppTypography = theme.AppTypography

/** The palette as a composable read. */
@Composable
fun appTheme(): ColorScheme = theme.AppColors.current()
