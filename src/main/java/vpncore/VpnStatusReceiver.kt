package vpncore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives OpenVpnService's status broadcasts and hands them to the connector. */
class VpnStatusReceiver(private val connector: VpnConnector) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        connector.onServiceStatus(connector.service)
    }
}
