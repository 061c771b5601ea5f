/*
 * Compose screens for the "settings" and "split_tunnel" routes. SettingsScreen keeps its values in
 * remembered local states and hands them to StartupInitializer once, in a LaunchedEffect. While
 * the preferences and auto-connect states are still null, the parts that depend on them stay
 * hidden. Its buttons write through the main view model or navigate through the navigator's
 * navController with launchSingleTop. SplitTunnelScreen holds no state of its own: it collects
 * every value from SplitTunnelViewModel's flows and sends each change back through the model's
 * setters, so the screen recomposes from the model's state.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.account.isPremiumUser
import app.navigation.login.LoginNavigator
import app.peach.ui.components.SectionTitle
import app.peach.ui.widgets.PeachSelectionRow
import app.rail.RailAccount
import app.vpn.state.ProtocolSelectionSaver
import app.vpn.state.StartupInitializer
import app.vpn.state.VpnProtocol
import buttons.ButtonVariant
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.model.InstalledApp
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import com.valtavo.peach.viewmodels.SplitTunnelViewModel
import common.AppButton
import components.AppTextField
import kotlinx.coroutines.launch
import splittunnel.SplitTunnelMode
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * The "settings" route: the account line, the protocol choice (saved, resets the selected server
 * and reconnects), the auto-connect switch (stored for the next start), the split tunnel state,
 * and the ways to the split tunnel, the speed test and (for accounts without premium) the upgrade
 * screen.
 */
@Composable
fun SettingsScreen(navigator: LoginNavigator, mainViewModel: MainViewModel, loginViewModel: LoginViewModel) {
    val colors = AppColors.current()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null means the preferences are not known yet; the account line, the premium check and the
    // upgrade row all wait on it.
    val preferences = remember { mutableStateOf<PeachPreferences?>(null) }
    // Null rather than false keeps the auto-connect button hidden until a value is set, so it
    // never first shows a wrong "Off".
    val autoConnect = remember { mutableStateOf<Boolean?>(null) }
    // Starts at Automatic; the protocol buttons highlight whichever entry this holds.
    val protocol = remember { mutableStateOf(VpnProtocol.Automatic) }
    // The three split tunnel states only feed the Split Tunnel row's subtitle.
    val splitApps = remember { mutableIntStateOf(0) }
    val splitEnabled = remember { mutableStateOf(false) }
    val splitOnly = remember { mutableStateOf(false) }
    // Attached to the Split Tunnel row and also passed to StartupInitializer.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        StartupInitializer(
            loginViewModel, mainViewModel, context, focusRequester, preferences, autoConnect, protocol,
            splitApps, splitEnabled, splitOnly,
        )
    }
    val prefs = preferences.value
    // False while the preferences are null; together with the null check on the upgrade row, that
    // row appears only once the preferences are known and isPremiumUser returns false.
    val premium = prefs != null && isPremiumUser(prefs.userType, prefs.userStatus)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundColor)
            .padding(horizontal = Dimens.screenPaddingHorizontal, vertical = Dimens.screenPaddingVertical)
            .testTag("settings"),
        verticalArrangement = Arrangement.spacedBy(Dimens.padding),
    ) {
        Text("Settings", color = colors.primaryText, style = AppTypography.title)
        if (prefs != null) {
            // Name and plan are joined by a middle dot; a null user name becomes empty.
            Text(
                "${prefs.customerUserName.orEmpty()} \u00b7 ${RailAccount.fromPreferences(prefs).planLabel}",
                color = colors.secondaryText,
                style = AppTypography.body,
            )
        }
        SectionTitle("Protocol")
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
            // One button per VpnProtocol entry, labelled and test-tagged by its enum name (for
            // example "settings_protocol_Automatic"); the current one is Primary, the rest Ghost.
            for (entry in VpnProtocol.entries) {
                // A click launches ProtocolSelectionSaver in the screen's coroutine scope with the
                // chosen entry and the protocol state.
                AppButton(
                    entry.name,
                    { scope.launch { ProtocolSelectionSaver(mainViewModel, entry, protocol) } },
                    Modifier.testTag("settings_protocol_${entry.name}"),
                    if (protocol.value == entry) ButtonVariant.Primary else ButtonVariant.Ghost,
                )
            }
        }
        SectionTitle("Connection")
        if (autoConnect.value != null) {
            // The click uses the `on` captured at composition: it stores the inverse in the user
            // preferences, then sets the local state, so the label flips only after the preference
            // update call returns.
            val on = autoConnect.value == true
            AppButton(
                if (on) "Auto-connect: On" else "Auto-connect: Off",
                { scope.launch { mainViewModel.userPreferences.update { isAutoConnect = !on }; autoConnect.value = !on } },
                Modifier.testTag("settings_auto_connect"),
                if (on) ButtonVariant.Primary else ButtonVariant.Outline,
            )
        }
        // launchSingleTop keeps repeated clicks from stacking copies of the route on top of the
        // back stack.
        PeachSelectionRow(
            title = "Split Tunnel",
            onClick = { navigator.navController.navigate("split_tunnel") { launchSingleTop = true } },
            modifier = Modifier.width(560.dp).focusRequester(focusRequester).testTag("settings_split_tunnel"),
            subtitle = when {
                // Disabled shows "Off" whatever the mode; enabled in only mode with 3 apps gives
                // "On · only 3 chosen apps use the VPN".
                !splitEnabled.value -> "Off"
                splitOnly.value -> "On \u00b7 only ${splitApps.intValue} chosen apps use the VPN"
                else -> "On \u00b7 ${splitApps.intValue} chosen apps are left out"
            },
        )
        PeachSelectionRow(
            title = "Speed Test",
            onClick = { navigator.navController.navigate("speed_test") { launchSingleTop = true } },
            modifier = Modifier.width(560.dp).testTag("settings_speed_test"),
            subtitle = "Measure the speed through the tunnel",
        )
        // The account section shows only when the preferences are loaded and the account is not
        // premium.
        if (prefs != null && !premium) {
            SectionTitle("Account")
            PeachSelectionRow(
                title = "Upgrade to Premium",
                onClick = { navigator.navController.navigate("payment") { launchSingleTop = true } },
                modifier = Modifier.width(560.dp).testTag("settings_payment"),
                subtitle = "Unlock every location",
            )
        }
    }
}

/**
 * The "split_tunnel" route: turns split tunnelling on or off, picks whether the chosen apps are
 * left out of the tunnel or are the only ones in it, and chooses the apps (searchable list).
 */
@Composable
fun SplitTunnelScreen(navigator: LoginNavigator, model: SplitTunnelViewModel) {
    val colors = AppColors.current()
    // Each collectAsState recomposes the screen when the model's flow emits.
    val enabled by model.enabled.collectAsState()
    val mode by model.mode.collectAsState()
    // The screen treats excludedPackages as the set of chosen apps in both modes; the mode decides
    // whether those apps are left out of the tunnel or are the only ones in it.
    val chosen by model.excludedPackages.collectAsState()
    val query by model.searchQuery.collectAsState()
    val apps by model.visibleApps.collectAsState()
    val lockdown by model.lockdownMode.collectAsState()
    val showSystem by model.showSystemApps.collectAsState()
    val focusRequester = remember { FocusRequester() }
    // The state is refreshed first, then the on/off button asks for focus; runCatching swallows
    // the exception requestFocus throws if the requester is not attached yet.
    LaunchedEffect(Unit) {
        model.refreshState()
        runCatching { focusRequester.requestFocus() }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundColor)
            .padding(horizontal = Dimens.screenPaddingHorizontal, vertical = Dimens.screenPaddingVertical)
            .testTag("split_tunnel"),
        verticalArrangement = Arrangement.spacedBy(Dimens.padding),
    ) {
        Text("Split Tunnel", color = colors.primaryText, style = AppTypography.title)
        // In lockdown mode a warning explains that apps left out lose their network.
        if (lockdown) {
            Text(
                "Always-on VPN blocks connections without VPN: apps left out of the tunnel will have no network.",
                color = colors.error,
                style = AppTypography.caption,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
            // The toggle sends the inverse of the collected value; the label changes only when the
            // model's flow emits the new state.
            AppButton(
                if (enabled) "Split Tunnel: On" else "Split Tunnel: Off",
                { model.setEnabled(!enabled) },
                Modifier.focusRequester(focusRequester).testTag("split_enabled"),
                if (enabled) ButtonVariant.Primary else ButtonVariant.Outline,
            )
            // Both mode buttons call setMode; the one matching the collected mode is Primary.
            AppButton(
                "Leave Out Chosen Apps",
                { model.setMode(SplitTunnelMode.EXCLUDE) },
                Modifier.testTag("split_mode_exclude"),
                if (mode == SplitTunnelMode.EXCLUDE) ButtonVariant.Primary else ButtonVariant.Ghost,
            )
            AppButton(
                "Only Chosen Apps",
                { model.setMode(SplitTunnelMode.ONLY) },
                Modifier.testTag("split_mode_only"),
                if (mode == SplitTunnelMode.ONLY) ButtonVariant.Primary else ButtonVariant.Ghost,
            )
            AppButton(
                if (showSystem) "Hide System Apps" else "Show System Apps",
                { model.setShowSystemApps(!showSystem) },
                Modifier.testTag("split_system_apps"),
                ButtonVariant.Outline,
            )
        }
        Box(modifier = Modifier.width(560.dp)) {
            // Each keystroke goes to setSearchQuery, and the list below shows the model's
            // visibleApps, so the model does the filtering.
            AppTextField("Search", query, { model.setSearchQuery(it) }, "App name")
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Rows are keyed by package name, so they keep their identity while the filter
            // changes; each item is cast to InstalledApp.
            items(apps, key = { (it as InstalledApp).packageName }) { item ->
                val app = item as InstalledApp
                PeachSelectionRow(
                    title = app.label,
                    onClick = { model.togglePackage(app.packageName) },
                    modifier = Modifier.width(560.dp).testTag("split_app_${app.packageName}"),
                    subtitle = if (app.packageName in chosen) "Chosen \u00b7 ${app.packageName}" else app.packageName,
                )
            }
        }
        // popBackStack returns to whatever route opened this screen.
        AppButton("Back", { navigator.navController.popBackStack() }, Modifier.padding(top = 4.dp), ButtonVariant.Outline)
    }
}
