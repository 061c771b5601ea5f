package app.vpn.state

import I.c0_2
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.MainViewModel
import i1.P_2

suspend fun ProtocolSelectionSaver(
    mainViewModel: MainViewModel,
    proto: VpnProtocol,
    selectedProtocolState: c0_2<VpnProtocol>
) {
    ((mainViewModel.userPreferences as P_2<PeachPreferences>).g { saved -> ProtocolPreferenceUpdater(saved, proto) })
    selectedProtocolState.value = proto
    // Reconnect runs only after the preference write returns and the state holds the new protocol.
    mainViewModel.reconnect()
}
