package app.vpn.state

import android.content.Context
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import settings.VpnMode
import settings.VpnSettings
import I.c0_2
import I.g0_2
import I.*
import Y.p_2
import Y.a
import Y.a
import i1.P_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun StartupInitializer(
    loginViewModel: LoginViewModel,
    mainViewModel: MainViewModel,
    context: Context,
    initAction: p_2,
    preferencesState: c0_2<PeachPreferences?>,
    autoConnectState: c0_2<Boolean?>,
    selectedProtocolState: c0_2<VpnProtocol>,
    vpnService: g0_2,
    autoConnectFlow: c0_2<Boolean>,
    onlyModeState: c0_2<Boolean>
) {
    // A failure in initAction is swallowed so the rest of startup still runs.
    runCatching { initAction.a() }
    val prefs = loginViewModel.runOnIo()
    preferencesState.value = prefs
    autoConnectState.value = prefs.isAutoConnect
    val userPrefs = (mainViewModel.userPreferences as P_2<PeachPreferences>).f
    // Suspends until userPreferences emits its first value.
    val storedProtocol = userPrefs.first().selectedProtocol
    // Falls back to Automatic when no protocol matches the stored value
    selectedProtocolState.value = VpnProtocol.entries.firstOrNull { it.stored == storedProtocol } ?: VpnProtocol.Automatic
    val settings = VpnSettings(context)
    // Settings are read on the IO dispatcher so disk access stays off the caller's thread.
    val mode = withContext(Dispatchers.IO) { loadVpnSettings(settings, context) }
    vpnService.i(mode)
    // A missing "enabled" key counts as false.
    autoConnectFlow.value = settings.prefs.getBoolean("enabled", false)
    onlyModeState.value = settings.mode() == VpnMode.ONLY
}
