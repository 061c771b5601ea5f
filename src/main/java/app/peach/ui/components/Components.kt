/*
 * Small building blocks for the app's lists and detail panels: a section heading, a one-dp
 * divider, a label and value line, and a round country badge. Each reads its colours from
 * AppColors.current() while composing, so all of them follow the current theme. CountryFlag only
 * hands the bundle's country name to CountryBadge, which works out the initials.
 */
package app.peach.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valtavo.peach.db.data.model.IpBundle
import theme.AppColors
import theme.AppTypography

/** A small heading over a group of rows. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = AppColors.current().mutedText,
        style = AppTypography.label,
        modifier = modifier.padding(vertical = 4.dp),
    )
}

/** A thin line between groups. */
@Composable
fun PeachDivider(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().height(1.dp).background(AppColors.current().outline))
}

/** One "label: value" line of the network details; the value may have its own colour. */
@Composable
fun NetworkDetailRow(label: String, value: String, valueColor: Color = Color.Unspecified) {
    val colors = AppColors.current()
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label takes weight 1f, so it fills the width the value leaves and pushes the value
        // to the right end.
        Text(text = label, color = colors.secondaryText, style = AppTypography.body, modifier = Modifier.weight(1f))
        // The value keeps to one line and ends in an ellipsis when too long, so a long value never
        // wraps under the label.
        Text(
            text = value,
            color = if (valueColor == Color.Unspecified) colors.primaryText else valueColor,
            style = AppTypography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The server's country as a round badge with its initials ("United States" gives "US"). */
@Composable
fun CountryFlag(bundle: IpBundle, modifier: Modifier = Modifier) {
    // A null country name becomes an empty string, which CountryBadge shows as "?".
    CountryBadge(bundle.countryName.orEmpty(), modifier)
}

/** A round badge with the initials of [countryName]. */
@Composable
fun CountryBadge(countryName: String, modifier: Modifier = Modifier) {
    val colors = AppColors.current()
    // Splitting on spaces and hyphens and dropping blank pieces means doubled spaces or a stray
    // hyphen never yield an empty word, so words[n][0] below always has a character.
    val words = countryName.split(' ', '-').filter { it.isNotBlank() }
    val initials = when {
        // Two or more words give the first letters of the first two ("Guinea-Bissau" gives "GB").
        // One word gives its first two letters ("France" gives "Fr", then "FR"). No words gives
        // "?".
        words.size >= 2 -> "${words[0][0]}${words[1][0]}"
        words.size == 1 -> words[0].take(2)
        else -> "?"
    }.uppercase()
    Box(
        modifier = modifier.size(32.dp).background(colors.accentContainer, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = initials, color = colors.onAccentContainer, style = AppTypography.label)
    }
}
