// The startup code's names for the split tunnel settings (see splittunnel.SplitTunnelSettings).
package settings

typealias VpnSettings = splittunnel.SplitTunnelSettings
typealias VpnMode = splittunnel.SplitTunnelMode
