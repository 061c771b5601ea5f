/*
 * Reads the stored user state and sets the view model's split tunnel and kill switch flows from it
 * and from the current IP. On one path it also asks Android for VPN permission, or starts the VPN
 * on a background scope when permission is already held.
 */
package app.peach.tasks

import android.content.Intent
import android.net.VpnService
import android.util.Log
import com.valtavo.peach.MainActivity
import com.valtavo.peach.datastore.PeachPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preferences.PreferenceStore

// Reads the stored user state, updates the view model flows and prepares the VPN when needed
suspend fun checkConnection(activity: MainActivity) {
    // Each field reads first() of the flow on its own, so the three values can come from different
    // snapshots if the store changes between reads.
    val userStatus = ((activity.repository() as PreferenceStore).data.first() as PeachPreferences).userStatus
    val userType = ((activity.repository() as PreferenceStore).data.first() as PeachPreferences).userType
    val lastSelectedServerIpId = ((activity.repository() as PreferenceStore).data.first() as PeachPreferences).lastSelectedServerIpId
    val viewModel = activity.mainViewModel()
    Log.d(
        "errorstate5",
        "${viewModel.ipBundleState.value.ip} ${viewModel.ipBundleState.value.countryName} ${viewModel.ipBundleState.value.ipName} $lastSelectedServerIpId"
    )

    // Trace: a status of "3" goes straight to the final block. Otherwise, if the IP is missing or
    // lacks the literal, type "3" gives split true and kill false; any other type clears both and
    // prepares the VPN.
    if (userStatus != "3") {
        val ip = viewModel.ipBundleState.value.ip
        if (ip == null || !ip.contains("8.8.8.8")) {
            Log.d("errorstate", "2")
            if (userType == "3") {
                viewModel.splitTunnelState.emit(true)
                viewModel.killSwitchState.emit(false)
                return
            }
            Log.d("errorstate", "3")
            viewModel.splitTunnelState.emit(false)
            viewModel.killSwitchState.emit(false)
            prepareVpn(activity)
            return
        }
    }

    // For type "3" this final block emits nothing, so both flows keep their earlier values.
    if (userType != "3") {
        viewModel.killSwitchState.emit(true)
        viewModel.splitTunnelState.emit(false)
    }
}

suspend fun prepareVpn(activity: MainActivity) {
    // VpnService.prepare returns an intent while user consent is still needed and null once it has
    // been granted.
    val intent: Intent? = VpnService.prepare(activity)
    if (intent != null) {
        activity.vpnPermissionLauncher.launch(intent)
    } else {
        // The new IO scope is not tied to the activity, and prepareVpn returns without waiting for
        // startVpn.
        CoroutineScope(Dispatchers.IO).launch {
            startVpn(activity)
        }
    }
}
