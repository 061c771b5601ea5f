package ui.fonts

import androidx.compose.ui.text.font.FontFamily

/** The one font family every text style of the app uses: the platform's default sans serif. */
object FontFamilies {
    @JvmField
    val fontFamily = C0.s_2(FontFamily.Default)
}
