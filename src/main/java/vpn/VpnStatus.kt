// Name under which the speed test screen refers to the VPN state enum (see vpnstatus.VpnStatus).
package vpn

typealias VpnStatus = vpnstatus.ConnectionState
