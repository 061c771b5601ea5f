package app.peach.tasks

import com.valtavo.peach.MainActivity
import vpnstatus.ConnectionState

/**
 * Runs once VPN permission is held and, like the OpenConnect path, acts as a toggle: a session
 * that is connected or still connecting is stopped; otherwise the Shadowsocks connection for the
 * selected server starts with the config from the main view model, and ConnectionManager runs it.
 */
fun startVpn(activity: MainActivity) {
    val state = activity.viewModel().vpnStatusState.value.state
    if (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
        activity.disconnectVpn()
        return
    }
    // A config that can't be read leaves the session off; the reason shows as a toast.
    val config = activity.mainViewModel().shadowsocksConfigOrError() ?: return
    activity.connectionManager.connect(config)
}
