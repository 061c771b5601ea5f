/*
 * Returns a rebuilt copy of the saved preferences with selectedProtocol set from the protocol's
 * stored value and lastSelectedServerIpId reset to 0.
 */
package app.vpn.state

import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.datastore.PeachPreferencesKt

fun ProtocolPreferenceUpdater(
    savedState: PeachPreferences,
    protocol: VpnProtocol
): PeachPreferences =
    savedState.toBuilder().let { builder ->
        PeachPreferencesKt.Dsl._create(builder).apply {
            selectedProtocol = protocol.stored
            lastSelectedServerIpId = 0
        }._build()
    }
