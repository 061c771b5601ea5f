// The lowered screens' names for the app palette, dimensions and text styles (see ui.theme.ColorScheme,
// ui.theme.Dimens and theme.AppTypography), and the restart lambda of ComposeHelpers.CityList.
package B2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.peach.ui.ComposeHelpers
import com.valtavo.peach.model.ParentRecyclerModel
import theme.AppTypography
import ui.theme.ColorScheme
import ui.theme.ColorSchemeProvider
import ui.theme.Dimens

/** The current palette. */
object a_2 {
    @JvmStatic
    fun a(): ColorScheme = ColorSchemeProvider.currentColorScheme()
}

/** Dimensions in dp as plain Float. */
object c_2 {
    /** Horizontal screen padding. */
    @JvmField
    val c: Float = Dimens.screenPaddingHorizontal.value

    /** Vertical screen padding. */
    @JvmField
    val d: Float = Dimens.screenPaddingVertical.value

    /** Padding of a row or control. */
    @JvmField
    val r: Float = Dimens.rowPadding.value
}

/** Text styles. */
object e_2 {
    @JvmField
    val c: TextStyle = AppTypography.label

    @JvmField
    val d: TextStyle = AppTypography.body

    @JvmField
    val e: TextStyle = AppTypography.caption

    @JvmField
    val g: TextStyle = AppTypography.body
}

/** Restart lambda of ComposeHelpers.CityList (kind 9): composes it again with its arguments. */
class h_2(
    val model: ParentRecyclerModel,
    val onCityClick: C.t0_2,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        ComposeHelpers.CityList(model, onCityClick, modifier, composer, changed or 1)
    }
}
