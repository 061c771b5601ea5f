// Names under which the server list jobs refer to the VPN status (see vpnstatus.VpnStatus).
package app.servers

typealias VpnStatus = vpnstatus.VpnStatus
typealias ConnectionStatus = vpnstatus.ConnectionState
