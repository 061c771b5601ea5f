/*
 * Handles a tap on a server in three ways. Some picks only emit protocolState and stop. A tap on
 * the already connected last server reconnects and goes home. Any other tap starts building a
 * config, navigates home and, after a short delay, emits autoStartState so the connection starts.
 */
package app.servers

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.MainActivity
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.model.ChildRecyclerModel
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun connectJob(
    model: MainViewModel,
    server: ChildRecyclerModel,
    activity: MainActivity,
    navigator: LoginNavigator,
    prefs: MutableState<PeachPreferences?>,
    status: State<VpnStatus>
) {
    val p = prefs.value
    val lastServerId = model.loadLastServerId()
    val isReseller = (p?.userType == "3")

    // Resellers may connect only to free servers, so a non-free pick, like the listed address,
    // emits protocolState instead of connecting.
    if (server.serverIp == "8.8.8.8" || (isReseller && !server.isFree)) {
        model.protocolState.emit(true)
        return
    }

    when (status.value.state) {
        ConnectionStatus.CONNECTED -> {
            Log.d("didend", "")
            activity.vpnManager.vpnCallback?.send("23423423")
            // Same server as last time: go home without building a new config. Another server is
            // connected by autoStartState below, which drops the running session first.
            if (server.ipId == lastServerId) {
                activity.reconnect()
                navigator.navController.navigate("home") { launchSingleTop = true }
                return
            }
        }
        else -> Unit
    }

    val ipId = server.ipId
    // Launched in the view model's scope, the build is not cancelled with this job and is not
    // awaited here. autoStartState is emitted 500 ms after navigation whether or not the build has
    // finished.
    model.viewModelScope.launch { model.buildShadowsocksConfig(ipId) }
    if (isReseller) model.serverState.emit(true)
    navigator.navController.navigate("home") { launchSingleTop = true }
    delay(500)
    model.autoStartState.emit(true)
}
