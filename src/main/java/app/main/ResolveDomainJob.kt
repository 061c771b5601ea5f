/*
 * Only when the VPN is connected, picks an IP from the bundle state or a local interface and
 * starts a domain lookup for it on the model's scope; otherwise it clears the VPN address.
 */
package app.main

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.vpn.ConnectionStatus
import app.vpn.VpnState
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.viewmodels.LoginViewModel
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun resolveDomain(
    model: LoginViewModel,
    bundleState: MutableState<IpBundle>,
    vpnState: VpnState,
):Unit {
    // Any status other than CONNECTED clears the VPN address and returns with no lookup.
    if (vpnState.state != ConnectionStatus.CONNECTED) {
        val pending = model.vpnIpState;
        val empty = "";
        pending.emit(empty)
        return
    }
    // The caller's collectLatest cancels this one-second wait if a newer status arrives.
    kotlinx.coroutines.delay(1000L);
    var ip: String = bundleState.value.ip ?: "";
    if (ip.isBlank() == true) {
        val defaultIp = "8.8.8.8";
        var hostIp = defaultIp
        var flag = true
        try {
            // An address without ':' counts as IPv4, and the labelled break stops at the first
            // such non-loopback address.
            search@ for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (addr in Collections.list(ni.inetAddresses)) {
                    if (addr.isLoopbackAddress.not()) {
                        val host: String = addr.hostAddress!!;
                        // first non-loopback IPv4 address wins
                        if (host.indexOf(':') < 0) {
                            hostIp = host
                            flag = false
                            break@search
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // falls back to the default address below
        }
        ip = hostIp
        // flag stays true when no IPv4 address was found or enumeration threw, so the default
        // address is used.
        if (flag.and(true) == true) ip = defaultIp
    }
    val domainHost = ip.split(":")[0]
    var resolvedDomain = "";
    model.viewModelScope.launch(model.dispatcher) {
        resolvedDomain = model.lookupDomain(domainHost)
    }
    val result: String = resolvedDomain
}
