/*
 * Pieces of the home, locations and forgot-password screens that ComposeHelpers calls in lowered
 * form: the focus effect body, the local holding the rail's focus requester, the header title,
 * hint line and gap, the city view's back action, the two grids' contents and the restart
 * lambdas of LocationsScreen and StatusRow.
 */
@file:Suppress("UNCHECKED_CAST")

package app.peach.ui

import androidx.compose.runtime.updateChangedFlags
import app.navigation.login.LoginNavigator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.servers.CountryItem
import app.servers.CountryRow
import app.servers.LogoImageContent
import app.servers.SectionHeader
import app.servers.SectionHeaderItem
import app.servers.SpanItemFactory
import bridge.run
import com.valtavo.peach.model.ChildRecyclerModel
import com.valtavo.peach.model.ParentRecyclerModel
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/** Effect body that moves focus to [focusRequester] once the screen is shown. */
suspend fun requestInitialFocus(focusRequester: FocusRequester) {
    // Focus failures are ignored, as in the locations screen's other focus effects.
    runCatching { focusRequester.requestFocus() }
}

/**
 * The focus requester of the rail's selected item, which the home screen's controls go to on the
 * left. The rail provides it; without one, focus moves the default way.
 */
val LocalNavFocusRequester = staticCompositionLocalOf { FocusRequester.Default }

/** Lowered: a screen's one-line title (defaults bit 1: no modifier). */
fun ScreenTitle(title: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.run {
        Text(
            text = title,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            color = AppColors.current().primaryText,
            style = AppTypography.title,
            maxLines = 1,
        )
    }
}

/** Lowered: the hint line under a screen's controls (defaults bit 1: no modifier). */
fun HintText(text: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.run {
        Text(
            text = text,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            color = AppColors.current().hint,
            style = AppTypography.caption,
        )
    }
}

/** Lowered: the gap between the search field and the Refresh button. */
fun ControlGap(changed: Int, composer: Composer) {
    composer.run { Spacer(Modifier.width(Dimens.padding)) }
}

/** Leading icon of the locations search field. */
val LocationSearchIcon: ComposableLambda =
    composableLambdaInstance(-1418253416, false) { composer: Composer, _: Int -> composer.run { LogoImageContent() } }

/** Back from a country's city list: that country is focused again and none is selected. */
class ShowAllCountriesAction(
    val selectedCountry: MutableState<Any?>,
    val restoreFocus: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        restoreFocus.value = selectedCountry.value
        selectedCountry.value = null
    }
}

/** The country grid's items: section headers span the row, each country is one CountryRow. */
class CountryGridContent(
    val items: List<*>,
    val focusRequesterFor: Any,
    val refreshFocusRequester: FocusRequester,
    val searchFocusRequester: FocusRequester,
    val onCountryClick: Any,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val requesterFor = focusRequesterFor as (String) -> FocusRequester
        val onClick = onCountryClick as (CountryItem) -> Unit
        for (entry in items) {
            when (entry) {
                is SectionHeaderItem -> scope.item(span = SpanItemFactory.Full) { SectionHeader(entry) }
                // Up from the first row goes to Refresh above the last column, to search otherwise.
                is CountryItem -> scope.item(key = entry.key) {
                    val up = if (entry.index == 2) refreshFocusRequester else searchFocusRequester
                    CountryRow(entry, requesterFor, up, FocusRequester.Default, onClick)
                }
            }
        }
    }
}

/** The city grid's items: one row per server of [model]; the first takes [focusRequester]. */
class CityGridContent(
    val model: ParentRecyclerModel,
    val focusRequester: FocusRequester,
    val onCityClick: (ChildRecyclerModel) -> Any?,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        model.cityList.forEachIndexed { index, city ->
            scope.item {
                CityRow(city, if (index == 0) Modifier.focusRequester(focusRequester) else Modifier) { onCityClick(city) }
            }
        }
    }
}

@Composable
private fun CityRow(city: ChildRecyclerModel, modifier: Modifier, onClick: () -> Unit) {
    val colors = AppColors.current()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.controlHeight)
            .background(colors.surface, RoundedCornerShape(Dimens.cornerRadius))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp)
            .testTag("city_${city.ipId}"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(city.ipName, Modifier.weight(1f), color = colors.primaryText, style = AppTypography.body, maxLines = 1)
        // Servers the user may not use carry the premium badge.
        if (city.isLocked) ComposeHelpers.PremiumBadge(0, currentComposer)
    }
}

/** Restart lambda of ComposeHelpers.LocationsScreen. */
class LocationsScreenRestart(
    val navigationActions: LoginNavigator,
    val mainViewModel: MainViewModel,
    val model: LoginViewModel,
    val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.LocationsScreen(updateChangedFlags(changedBits or 1), composer, model, mainViewModel, navigationActions)
    }
}

/** Restart lambda of ComposeHelpers.StatusRow. */
class StatusRowRestart(
    val iconRes: Int,
    val text: String,
    val textColor: Long,
    val iconTint: Long,
    val changedBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.StatusRow(iconRes, text, textColor, iconTint, composer, updateChangedFlags(changedBits or 1))
    }
}
