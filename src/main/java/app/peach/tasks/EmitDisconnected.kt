/*
 * Resets the shared VPN status flow by emitting a fresh DISCONNECTED VpnStatus.
 */
package app.peach.tasks

import com.valtavo.peach.MainActivity
import vpnstatus.ConnectionState
import vpnstatus.VpnStatus

suspend fun emitDisconnected(activity: MainActivity){
    activity.viewModel().vpnStatusState.emit(VpnStatus(ConnectionState.DISCONNECTED))
}
