/*
 * Builds two card bodies that are meant to sit inside a Column. The first shows the chosen server
 * location as a clickable selection row, then a divider and a fixed list of network detail rows
 * read from NetworkDetails. The second shows a metric label, a value and a caption, with colours
 * picked from the metric state. Every colour is read from ColorSchemeProvider on each composition,
 * so a theme change recolours both cards.
 */
package app.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.metrics.MetricState
import app.metrics.metricValueStyle
import ui.theme.ColorSchemeProvider
import ui.theme.Dimens
import ui.theme.TextStyleTokens
import app.peach.ui.components.CountryFlag
import app.peach.ui.components.NetworkDetailRow
import app.peach.ui.components.PeachDivider
import app.peach.ui.components.SectionTitle
import app.peach.ui.widgets.PeachSelectionRow
import com.valtavo.peach.db.data.model.IpBundle

/** Joins the non-blank parts of the location, e.g. "name, country". */
fun locationText(bundle: IpBundle): String = listOfNotNull(
    bundle.ipName?.takeIf { it.isNotBlank() },
    bundle.countryName?.takeIf { it.isNotBlank() },
).joinToString(", ")

// Card content listing the selected server location and the current network details.
@Composable
internal fun ColumnScope.ServerInfoCardContent(
    bundle: IpBundle,
    modifier: Modifier,
    onChangeLocation: () -> Unit,
    networkDetails: NetworkDetails,
) {
    SectionTitle(text = "Server Locations")
    val locationText = locationText(bundle)
    // When both parts are null or blank the joined text is empty, so the subtitle falls back to
    // "Pick a server". For example, ipName "" and countryName "France" give "France".
    val subtitle = locationText.ifBlank { "Pick a server" }
    val border = BorderStroke(1.dp, ColorSchemeProvider.currentColorScheme().outline)
    // Only this row receives the caller's modifier, padded by half of Dimens.spacing. The divider
    // and the detail column use a fresh Modifier.
    PeachSelectionRow(
        title = "Change Location",
        onClick = onChangeLocation,
        modifier = modifier.padding(Dimens.spacing / 2),
        subtitle = subtitle,
        leadingContent = { CountryFlag(bundle = bundle) },
        border = border,
    )
    PeachDivider(modifier = Modifier.padding(vertical = 4.dp))
    SectionTitle(text = "Network Details")
    // Only five fields are shown, in a fixed order. The status row alone takes its colour from
    // statusColor, while ip and the two connection flags are not read here.
    Column(modifier = Modifier.fillMaxWidth()) {
        NetworkDetailRow(label = "Protocol", value = networkDetails.protocol)
        NetworkDetailRow(label = "Status", value = networkDetails.status, valueColor = networkDetails.statusColor)
        NetworkDetailRow(label = "Server", value = networkDetails.server)
        NetworkDetailRow(label = "Upload", value = networkDetails.upload)
        NetworkDetailRow(label = "Download", value = networkDetails.download)
    }
}

// Card content showing a labelled value whose colour follows its state.
@Composable
internal fun ColumnScope.MetricCardContent(
    state: MetricState,
    label: String,
    value: String?,
    caption: String,
) {
    // The label turns to the live colour only in the Live state. Pending and Value both use the
    // secondary text colour.
    Text(
        text = label,
        color = if (state == MetricState.Live) {
            ColorSchemeProvider.currentColorScheme().live
        } else {
            ColorSchemeProvider.currentColorScheme().secondaryText
        },
        style = TextStyleTokens.label,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null value falls back to a fixed placeholder character. Because the colour `when` is
        // an expression, it must cover every MetricState, so a new state needs its own branch
        // here.
        Text(
            text = value ?: "\u2013",
            color = when (state) {
                MetricState.Live -> ColorSchemeProvider.currentColorScheme().live
                MetricState.Pending -> ColorSchemeProvider.currentColorScheme().pending
                MetricState.Value -> ColorSchemeProvider.currentColorScheme().valueText
            },
            maxLines = 1,
            style = metricValueStyle,
        )
        // The caption is kept to one line, and its 2dp bottom padding lifts it slightly within the
        // row, which is centred vertically.
        Text(
            text = caption,
            modifier = Modifier.padding(bottom = 2.dp),
            color = ColorSchemeProvider.currentColorScheme().secondaryText,
            maxLines = 1,
            style = TextStyleTokens.caption,
        )
    }
}
