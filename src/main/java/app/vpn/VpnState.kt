// Names under which the main screen jobs refer to the VPN status (see vpnstatus.VpnStatus).
package app.vpn

typealias VpnState = vpnstatus.VpnStatus
typealias ConnectionStatus = vpnstatus.ConnectionState
