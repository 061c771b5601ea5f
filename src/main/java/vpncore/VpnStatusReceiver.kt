package vpncore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valtavo.peach.MainActivity
import com.valtavo.peach.service.OpenVpnService

/** Receives OpenVpnService's status broadcasts and hands them to the connector. */
class VpnStatusReceiver(private val connector: VpnConnector) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        connector.onServiceStatus(connector.service)
        // A failed session's reason reaches the activity's error holder, which shows it.
        intent.getStringExtra(OpenVpnService.EXTRA_ERROR)?.let { error ->
            (connector.context as? MainActivity)?.errorHolder()?.messages?.value = error
        }
    }
}
