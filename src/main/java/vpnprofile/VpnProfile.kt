package vpnprofile

import android.content.SharedPreferences
import java.util.UUID

/**
 * One OpenConnect profile, kept in the "profile-<uuid>" preferences ("profile_uuid",
 * "profile_name", "server_address").
 */
class VpnProfile {
    lateinit var preferences: SharedPreferences
    var uuid: UUID = UUID.randomUUID()
    var name: String? = null
}
