package splittunnel

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

/** Whether the tunnel leaves out the chosen apps or carries only them. */
enum class SplitTunnelMode(val stored: String) {
    EXCLUDE("exclude"),
    ONLY("only");

    companion object {
        /** An unknown or missing value reads as EXCLUDE. */
        fun fromStored(value: String?): SplitTunnelMode = entries.firstOrNull { it.stored == value } ?: EXCLUDE
    }
}

/**
 * The split tunnel settings in the "split_tunnel" preferences: "enabled", "mode" and the package
 * sets "excluded_packages" / "included_packages".
 */
class SplitTunnelSettings(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("split_tunnel", Context.MODE_PRIVATE)

    fun mode(): SplitTunnelMode = SplitTunnelMode.fromStored(prefs.getString("mode", null))

    /** A copy of the stored set, empty when the key was never written. */
    fun packages(key: String): Set<String> = prefs.getStringSet(key, null)?.toSet() ?: emptySet()

    /**
     * True when Android's always-on VPN blocks connections outside the VPN; apps left out of the
     * tunnel then have no network at all.
     */
    fun lockdownMode(): Boolean =
        Settings.Secure.getInt(context.contentResolver, "always_on_vpn_lockdown", 0) == 1
}
