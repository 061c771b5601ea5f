package vpncore

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import com.valtavo.peach.service.OpenVpnService
import connection.BindingConnection
import org.infradead.libopenconnect.LibOpenConnect

/**
 * Keeps a binding to OpenVpnService and reports its state to onServiceStatus: once when the
 * service binds, on every "com.openconnect.VPN_STATUS" broadcast and once a second from
 * statsUpdater. `stats` holds the bytes moved since the previous tick, `newStats` the totals.
 * The subclass sets up the fields when it is constructed.
 */
abstract class VpnConnector {
    var service: OpenVpnService? = null
    lateinit var oldStats: LibOpenConnect.VPNStats
    lateinit var newStats: LibOpenConnect.VPNStats
    lateinit var stats: LibOpenConnect.VPNStats
    var updateCount: Long = 0
    lateinit var serviceConnection: BindingConnection
    lateinit var context: Context
    var isBound: Boolean = false
    lateinit var statusReceiver: BroadcastReceiver
    lateinit var tag: String
    lateinit var handler: Handler
    lateinit var statsUpdater: Runnable
    var isRunning: Boolean = false

    abstract fun onServiceStatus(service: OpenVpnService?)

    /** The running session's byte and packet totals: the OpenConnect service's by default. */
    open fun sessionTotals(): LibOpenConnect.VPNStats? = service?.getStats()

    /** Takes the session's totals and turns the difference to the previous totals into `stats`. */
    fun updateStats() {
        val totals = sessionTotals() ?: return
        // A new session starts its counters from zero again.
        if (totals.rxBytes < newStats.rxBytes || totals.txBytes < newStats.txBytes) {
            newStats = LibOpenConnect.VPNStats()
        }
        oldStats = newStats
        newStats = totals
        stats = LibOpenConnect.VPNStats().apply {
            rxBytes = totals.rxBytes - oldStats.rxBytes
            txBytes = totals.txBytes - oldStats.txBytes
            rxPkts = totals.rxPkts - oldStats.rxPkts
            txPkts = totals.txPkts - oldStats.txPkts
        }
        updateCount++
    }

    /** Stops the ticks, the status receiver and the binding. */
    fun unbind() {
        if (isRunning) {
            isRunning = false
            handler.removeCallbacks(statsUpdater)
        }
        runCatching { context.unregisterReceiver(statusReceiver) }
        if (isBound) {
            isBound = false
            context.unbindService(serviceConnection)
        }
        service = null
    }
}
