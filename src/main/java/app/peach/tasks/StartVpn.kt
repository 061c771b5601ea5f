package app.peach.tasks

import com.valtavo.peach.MainActivity

/**
 * Starts the Shadowsocks connection for the selected server once VPN permission is held: the
 * config comes from the main view model and ConnectionManager runs the session.
 */
fun startVpn(activity: MainActivity) {
    val config = activity.mainViewModel().buildShadowsocksConfig()
    activity.connectionManager.connect(config)
}
