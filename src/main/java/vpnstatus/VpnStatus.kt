package vpnstatus

/**
 * The VPN connection states the UI tells apart. Only CONNECTED and CONNECTING are treated as
 * "on"; every other value counts as disconnected.
 */
enum class ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTING,
    DISCONNECTED,
}

/**
 * The current VPN status as held by MainViewModel.vpnStatusState. The same value is read as
 * `state` or `status`.
 */
data class VpnStatus(val state: ConnectionState) {
    val status: ConnectionState get() = state
}
