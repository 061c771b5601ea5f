package com.valtavo.peach.viewmodels

import android.content.Intent
import com.valtavo.peach.model.InstalledApp
import splittunnel.SplitTunnelSettings

/** Reads what the split tunnel screen lists. */
object SplitTunnelManager {
    /**
     * Records in the split tunnel prefs whether Android's always-on lockdown is active
     * ("lockdown_active"), then lists the launchable apps other than this one, sorted by label.
     */
    @JvmStatic
    fun ensureLockdownState(settings: SplitTunnelSettings): List<Any> {
        settings.prefs.edit().putBoolean("lockdown_active", settings.lockdownMode()).apply()
        val packageManager = settings.context.packageManager
        val launchable = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val leanback = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val own = settings.context.packageName
        return (packageManager.queryIntentActivities(launchable, 0) + packageManager.queryIntentActivities(leanback, 0))
            .map { it.activityInfo.packageName to it.loadLabel(packageManager).toString() }
            .filter { it.first != own }
            .distinctBy { it.first }
            .map { InstalledApp(label = it.second, packageName = it.first) }
            .sortedBy { it.label.lowercase() }
    }
}
