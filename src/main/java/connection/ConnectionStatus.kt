// Names under which the connection code refers to the VPN status (see vpnstatus.VpnStatus).
package connection

typealias ConnectionStatus = vpnstatus.VpnStatus
typealias ConnectionStateEvent = vpnstatus.VpnStatus
typealias ConnectionState = vpnstatus.ConnectionState
