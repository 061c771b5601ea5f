/*
 * Binds MainActivity to OpenVpnService and feeds the service's state and traffic counters into the
 * view model. The constructor fills the VpnConnector fields in order: stats objects, a
 * BindingConnection passed to bindService, a receiver for com.openconnect.VPN_STATUS broadcasts,
 * and a main-looper handler that posts StatsUpdater. onServiceStatus maps the service's numeric
 * state to ConnectionState for type 3 bundles, then publishes formatted byte counts.
 */
package app.peach.tasks

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.valtavo.peach.MainActivity
import com.valtavo.peach.service.OpenVpnService
import connection.BindingConnection
import util.ReceiverUtils
import vpncore.StatsUpdater
import vpncore.VpnConnector
import vpncore.VpnStatusReceiver
import vpnstatus.ConnectionState
import vpnstatus.VpnStatus
import org.infradead.libopenconnect.LibOpenConnect

class VpnServiceConnection(private val activity: MainActivity) : VpnConnector() {

    init {
        oldStats = LibOpenConnect.VPNStats()
        newStats = LibOpenConnect.VPNStats()
        stats = LibOpenConnect.VPNStats()
        updateCount = 0
        // serviceConnection must exist before bindService below receives it.
        serviceConnection = BindingConnection(1, this)
        context = activity
        val intent = Intent(activity, OpenVpnService::class.java).apply {
            action = "com.openconnect.START_SERVICE"
        }
        // isBound records whether the bind was accepted. BIND_AUTO_CREATE creates the service if
        // it is not running.
        isBound = activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        statusReceiver = VpnStatusReceiver(this)
        ReceiverUtils.registerReceiver(activity, statusReceiver, IntentFilter("com.openconnect.VPN_STATUS"))
        tag = "MainActivity"
        handler = Handler(Looper.getMainLooper())
        statsUpdater = StatsUpdater(this)
        // The isRunning guard and removeCallbacks keep at most one StatsUpdater queued on the
        // handler from this constructor.
        if (!isRunning) {
            isRunning = true
            handler.removeCallbacks(statsUpdater)
            handler.post(statsUpdater)
        }
    }

    /** Servers other than type 3 run through Shadowsocks: their totals come from ConnectionManager. */
    override fun sessionTotals(): LibOpenConnect.VPNStats? =
        if (activity.viewModel().ipBundleState.value.type == 3) super.sessionTotals()
        else LibOpenConnect.VPNStats().apply {
            txBytes = activity.connectionManager.txBytes()
            rxBytes = activity.connectionManager.rxBytes()
        }

    /**
     * A null service leaves the status unchanged, but the byte counts below are still published.
     */
    override fun onServiceStatus(service: OpenVpnService?) {
        if (service != null) {
            val state = synchronized(service) {
                service.connectionState
            }
            // Only type 3 servers take their status from this service
            if (activity.viewModel().ipBundleState.value.type == 3) {
                // Codes 1, 3 and 4 map to CONNECTING, 5 to CONNECTED, and 2 or any other code to
                // DISCONNECTED. For example, code 4 shows as connecting.
                when (state) {
                    1 -> activity.viewModel().vpnStatusState.value = VpnStatus(ConnectionState.CONNECTING)
                    2 -> activity.viewModel().vpnStatusState.value = VpnStatus(ConnectionState.DISCONNECTED)
                    3 -> activity.viewModel().vpnStatusState.value = VpnStatus(ConnectionState.CONNECTING)
                    4 -> activity.viewModel().vpnStatusState.value = VpnStatus(ConnectionState.CONNECTING)
                    5 -> activity.viewModel().vpnStatusState.value = VpnStatus(ConnectionState.CONNECTED)
                    else -> activity.viewModel().vpnStatusState.value = VpnStatus(ConnectionState.DISCONNECTED)
                }
            }
        }
        // The tx count goes to configState and the rx count to errorState, both formatted by
        // humanReadableByteCount.
        activity.viewModel().configState.value = OpenVpnService.humanReadableByteCount(stats.txBytes)
        activity.viewModel().errorState.value =  OpenVpnService.humanReadableByteCount(stats.rxBytes)

    }
}
