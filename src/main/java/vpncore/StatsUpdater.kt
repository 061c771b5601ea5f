package vpncore

/** Refreshes the connector's byte counters and status once a second while it is running. */
class StatsUpdater(private val connector: VpnConnector) : Runnable {
    override fun run() {
        connector.updateStats()
        connector.onServiceStatus(connector.service)
        if (connector.isRunning) {
            connector.handler.postDelayed(this, 1000L)
        }
    }
}
