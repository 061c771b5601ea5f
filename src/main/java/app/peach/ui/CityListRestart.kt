package app.peach.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.valtavo.peach.model.ParentRecyclerModel

/** Restart lambda of ComposeHelpers.CityList (kind 9): composes it again with its arguments. */
class CityListRestart(
    val model: ParentRecyclerModel,
    val onCityClick: CityClickAction,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        ComposeHelpers.CityList(model, onCityClick, modifier, composer, changed or 1)
    }
}
