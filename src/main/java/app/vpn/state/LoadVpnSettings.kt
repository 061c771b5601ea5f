package app.vpn.state

import android.content.Context
import android.content.pm.PackageManager
import settings.VpnMode
import settings.VpnSettings

/**
 * Counts the apps chosen for the current split tunnel mode that are still installed. Reads the
 * package manager, so call it off the main thread.
 */
fun loadVpnSettings(settings: VpnSettings, context: Context): Int {
    val key = if (settings.mode() == VpnMode.ONLY) "included_packages" else "excluded_packages"
    val pm = context.packageManager
    return settings.packages(key).count { pkg ->
        try {
            pm.getApplicationInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
