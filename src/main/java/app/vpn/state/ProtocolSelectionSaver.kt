/*
 * Persists a chosen protocol, also zeroing the last server id, through the preference store, then
 * updates the Compose state and reconnects.
 */
package app.vpn.state

import androidx.compose.runtime.MutableState
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.MainViewModel
import preferences.PreferenceStore

suspend fun ProtocolSelectionSaver(
    mainViewModel: MainViewModel,
    proto: VpnProtocol,
    selectedProtocolState: MutableState<VpnProtocol>
) {
    ((mainViewModel.userPreferences as PreferenceStore<PeachPreferences>).updateData { saved -> ProtocolPreferenceUpdater(saved, proto) })
    selectedProtocolState.value = proto
    // Runs only after updateData has returned from the store write.
    mainViewModel.reconnect()
}
