package app.servers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.peach.ui.ComposeHelpers
import app.peach.ui.components.CountryBadge
import app.peach.ui.widgets.PeachSelectionRow
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.model.ParentRecyclerModel
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.flow.first
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/** One entry of the locations grid: a section header or a country. */
abstract class ServerListItem

/** The header of one section of the locations grid ("Premium", "Free" …) with its icon. */
class SectionHeaderItem(val title: String, val iconRes: Int) : ServerListItem()

/** A section header spanning the grid: the icon and the title. */
@Composable
fun SectionHeader(item: SectionHeaderItem) {
    val colors = AppColors.current()
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacing, bottom = 4.dp, start = Dimens.rowPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(colors.accent),
        )
        Text(text = item.title, color = colors.primaryText, style = AppTypography.label)
    }
}

/** A country row of the grid: [icon], [title] over [subtitle], and the [badge] if any. */
@Composable
fun CountryHeader(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: @Composable () -> Unit,
    badge: (@Composable () -> Unit)? = null,
) {
    PeachSelectionRow(
        title = title,
        onClick = onClick,
        modifier = modifier,
        subtitle = subtitle,
        leadingContent = {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                icon()
                badge?.invoke()
            }
        },
    )
}

/** The premium badge of a country whose servers are all locked. */
val RowPremiumBadge: @Composable () -> Unit = { PremiumBadge() }

/** The premium-only icon (ComposeHelpers.PremiumBadge). */
@Composable
fun PremiumBadge() {
    ComposeHelpers.PremiumBadge(0, currentComposer)
}

/** The country of a locations entry as a round badge with its initials. */
@Composable
fun CountryFlag(country: ParentRecyclerModel) {
    CountryBadge(country.countyName)
}

/** A small label chip: optional icon and [text] in [content] on a [container] fill. */
@Composable
fun TagChip(text: String, icon: Int?, container: Color, content: Color) {
    Row(
        modifier = Modifier.background(container, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(12.dp), colorFilter = ColorFilter.tint(content))
        }
        Text(text = text, color = content, style = AppTypography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The stored preferences, as they are now. */
suspend fun loadPreferences(model: MainViewModel): PeachPreferences = model.userPreferences.data.first()
