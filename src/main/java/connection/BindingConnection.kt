package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.valtavo.peach.service.OpenVpnService
import vpncore.VpnConnector

/**
 * The connector's binding to OpenVpnService. `kind` is the binding's number (1 for the main
 * activity's connection).
 */
class BindingConnection(val kind: Int, private val connector: VpnConnector) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        connector.service = (binder as? OpenVpnService.LocalBinder)?.service
        // The totals so far are the starting point; speeds count from the next tick.
        connector.service?.let { connector.newStats = it.getStats() }
        connector.onServiceStatus(connector.service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connector.service = null
        connector.onServiceStatus(null)
    }
}
