/*
 * Draws one country header with its flag, a server-count subtitle and a premium badge when the
 * model marks every child locked. Focus goes through the requester looked up by the country's key,
 * so autoSelectJob can focus this row.
 */
package app.servers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import ui.theme.Dimens

@Composable
fun CountryRow(
    country: CountryItem,
    focusRequesterFor: (String) -> FocusRequester,
    upRequester: FocusRequester,
    downRequester: FocusRequester,
    onClick: (CountryItem) -> Unit
) {
    val child = country.model
    val serverCount = child.cityList.size
    val countyName = child.countyName
    // The singular form is used only for exactly one, so 0 gives "0 servers" and 3 gives "3
    // servers".
    val label2 = if (serverCount == 1) "1 server" else "$serverCount servers"
    val badge = if (child.isAllChildLocked) RowPremiumBadge else null

    CountryHeader(
        title = countyName,
        onClick = { onClick(country) },
        modifier = Modifier
            .padding(Dimens.rowPadding)
            .focusRequester(focusRequesterFor(country.key))
            .then(if (!country.expanded) Modifier else Modifier.focusProperties {
                up = upRequester
                down = downRequester
            })
            .testTag("country_${country.key}"),
        subtitle = label2,
        icon = { CountryFlag(child) },
        badge = badge
    )
}
