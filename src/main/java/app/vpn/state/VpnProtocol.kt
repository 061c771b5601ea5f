package app.vpn.state

/** The protocol choice kept in PeachPreferences.selectedProtocol. */
enum class VpnProtocol(val stored: Int) {
    /** The server's type decides: type 3 uses OpenConnect, others Shadowsocks. */
    Automatic(0),
    Shadowsocks(1),
    OpenConnect(2),
}
