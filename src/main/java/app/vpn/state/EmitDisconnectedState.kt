/*
 * Emits a DISCONNECTED connection event on the view model's VPN status flow from a coroutine.
 */
package app.vpn.state

import connection.ConnectionState
import connection.ConnectionStateEvent
import com.valtavo.peach.viewmodels.MainViewModel

suspend fun EmitDisconnectedState(mainViewModel: MainViewModel) {
    mainViewModel.vpnStatusState.emit(ConnectionStateEvent(ConnectionState.DISCONNECTED))
}
