// Short names of the VPN status and its state enum (see vpnstatus.VpnStatus).
package E2

typealias n0_2 = vpnstatus.VpnStatus
typealias Y_2 = vpnstatus.ConnectionState
