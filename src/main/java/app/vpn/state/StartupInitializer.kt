/*
 * Restores startup state into the caller's Compose holders in order: focus, login-side preferences
 * and auto-connect, the stored protocol from the main preference flow, then VPN settings loaded on
 * the IO dispatcher.
 */
package app.vpn.state

import android.content.Context
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import settings.VpnMode
import settings.VpnSettings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import preferences.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun StartupInitializer(
    loginViewModel: LoginViewModel,
    mainViewModel: MainViewModel,
    context: Context,
    initAction: FocusRequester,
    preferencesState: MutableState<PeachPreferences?>,
    autoConnectState: MutableState<Boolean?>,
    selectedProtocolState: MutableState<VpnProtocol>,
    vpnService: MutableIntState,
    autoConnectFlow: MutableState<Boolean>,
    onlyModeState: MutableState<Boolean>
) {
    // runCatching swallows focus failures so startup continues.
    runCatching { initAction.requestFocus() }
    val prefs = loginViewModel.runOnIo()
    preferencesState.value = prefs
    autoConnectState.value = prefs.isAutoConnect
    val userPrefs = (mainViewModel.userPreferences as PreferenceStore<PeachPreferences>).data
    // first() suspends until the store yields its current value, then stops collecting.
    val storedProtocol = userPrefs.first().selectedProtocol
    // Falls back to Automatic when no protocol matches the stored value
    selectedProtocolState.value = VpnProtocol.entries.firstOrNull { it.stored == storedProtocol } ?: VpnProtocol.Automatic
    val settings = VpnSettings(context)
    // Settings loading runs on the IO dispatcher, and its int result feeds vpnService.
    val mode = withContext(Dispatchers.IO) { loadVpnSettings(settings, context) }
    vpnService.intValue = mode
    // A missing "enabled" key reads as false.
    autoConnectFlow.value = settings.prefs.getBoolean("enabled", false)
    // Only ONLY mode sets this flag; every other mode clears it.
    onlyModeState.value = settings.mode() == VpnMode.ONLY
}
