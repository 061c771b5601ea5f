/*
 * Draws the side navigation rail: a logo, one clickable item per railItems entry in list order,
 * and an account card pushed to the bottom. The current route is mapped to a rail item by
 * resolveSelectedRoute, falling back to home, and that item alone gets the caller's
 * FocusRequester, so requesting focus lands on the current destination. Clicks call
 * navigator.navigate with the item's route. LocalRailAccount is a composition local for an
 * optional RailAccount that defaults to null; the rail itself draws its card from the account
 * parameter.
 */
package app.rail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import ui.theme.Dimens
import app.theme.appTheme
import app.ui.ClickableSurface
import com.valtavo.peach.R

/**
 * Static local, so a new provided value recomposes the whole providing subtree instead of tracking
 * individual readers.
 */
val LocalRailAccount = staticCompositionLocalOf<RailAccount?> { null }

/**
 * List order is the on-screen order, and only these routes can ever be shown as selected.
 */
val railItems: ArrayList<RailDestination> =
    arrayListOf(
        RailDestination("home", R.drawable.ic_rail_home, "Home"),
        RailDestination("server", R.drawable.ic_rail_location, "Locations"),
        RailDestination("settings", R.drawable.ic_rail_settings, "Settings"),
    )

@Composable
fun RailNavigation(
    currentRoute: String?,
    account: RailAccount?,
    navigator: RailNavigator,
    focusRequester: FocusRequester,
    modifier: Modifier,
) {
    // Null or unknown routes fall back to home, so exactly one item is highlighted and holds the
    // focus requester.
    val selectedRoute = resolveSelectedRoute(currentRoute) ?: "home"
    // Horizontal padding is railPadding minus itemPadding because the logo, items and card each
    // add itemPadding back, so their content lines up at railPadding from the edge.
    Column(
        modifier =
            modifier
                .width(Dimens.railWidth)
                .fillMaxHeight()
                .background(appTheme().railBackground, RectangleShape)
                .padding(horizontal = Dimens.railPadding - Dimens.itemPadding, vertical = Dimens.railPadding)
                .testTag("rail"),
    ) {
        Image(
            painter = painterResource(appTheme().logo),
            contentDescription = "ExampleApp",
            modifier =
                Modifier
                    .padding(start = Dimens.itemPadding + 2.dp)
                    .width(110.dp)
                    .height(29.dp),
        )
        Spacer(Modifier.height(28.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            for (item in railItems) {
                val selected = item.route == selectedRoute
                // The click lambda is remembered per navigator and item, so each item keeps the
                // same onClick instance across recompositions unless either key changes.
                RailNavItem(
                    item = item,
                    selected = selected,
                    onClick = remember(navigator, item) { { navigator.navigate(item.route) } },
                    modifier =
                        Modifier
                            .padding(horizontal = Dimens.itemPadding)
                            .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                            .testTag("rail_" + item.route),
                )
            }
        }
        // Pushes the account card to the bottom of the rail.
        Spacer(Modifier.weight(1f))
        // With no account, no card is drawn and the weighted spacer simply fills the rest of the
        // column.
        if (account != null) {
            AccountHeader(account, Modifier.padding(horizontal = Dimens.itemPadding))
        }
    }
}

@Composable
fun RailNavItem(
    item: RailDestination,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val contentColor = if (selected) appTheme().accent else appTheme().itemContent
    // A selected item keeps itemSelected even when focused, so focus only changes the background
    // of unselected items; pressing always shows itemHighlight.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(Dimens.itemHeight),
        containerColor = if (selected) appTheme().itemSelected else appTheme().railBackground,
        focusedContainerColor = if (selected) appTheme().itemSelected else appTheme().itemHighlight,
        pressedContainerColor = appTheme().itemHighlight,
        contentColor = contentColor,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(item.icon), contentDescription = null, tint = contentColor)
            Text(text = item.label, color = contentColor)
        }
    }
}

// Secondary screens opened from settings keep the settings item selected.
fun resolveSelectedRoute(currentRoute: String?): String? {
    // Example: "speed_test" becomes "settings" and is kept, while a route such as "login" is not
    // in railItems and yields null.
    val selectedRoute =
        if (currentRoute == "split_tunnel" || currentRoute == "speed_test") "settings" else currentRoute
    // The route list is rebuilt from railItems on every call; a null currentRoute also yields
    // null.
    return if (selectedRoute in railItems.map(RailDestination::route)) selectedRoute else null
}

@Composable
fun AccountHeader(
    account: RailAccount,
    modifier: Modifier,
) {
    // Card layout: a plan row, a single-line ellipsized email, which may be empty when no user
    // name is stored, and an optional detail line.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cardCornerRadius))
                .background(appTheme().cardBackground, RectangleShape)
                .padding(horizontal = 10.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Premium tints both icon and label with the accent color; otherwise the icon uses
            // mutedText and the label secondaryText.
            val iconTint = if (account.isPremium) appTheme().accent else appTheme().mutedText
            Image(
                painter = painterResource(R.drawable.ic_premium),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                colorFilter = ColorFilter.tint(iconTint),
            )
            Text(
                account.planLabel,
                color = if (account.isPremium) appTheme().accent else appTheme().secondaryText,
                style = AppTypography.label,
            )
        }
        Text(
            account.email,
            color = appTheme().secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.caption,
        )
        // Detail is null for free accounts that are not expired and for premium accounts without
        // dates, and the card then shows only two rows.
        account.detail?.let {
            Text(
                it,
                color = appTheme().mutedText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption,
            )
        }
    }
}
