/*
 * Backs the split-tunnel settings screen by copying values from SplitTunnelSettings.prefs into
 * flows. Each setter writes its preference with apply() and then updates its flow, so the screen
 * reacts at once while the disk write finishes in the background. The installed apps are loaded on
 * the IO dispatcher at construction into modeState, and visibleApps filters them by search text
 * and the system-app switch. The chosen packages are stored under a separate key for each mode, so
 * switching modes loads a different set instead of converting the current one.
 */
package com.valtavo.peach.viewmodels

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import splittunnel.SplitTunnelMode
import splittunnel.SplitTunnelSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.valtavo.peach.model.InstalledApp

class SplitTunnelViewModel(private val context: Context) : ViewModel() {
    private val settings = SplitTunnelSettings(context)

    private val enabledState = MutableStateFlow(settings.prefs.getBoolean("enabled", false))
    private val modeStateFlow = MutableStateFlow(settings.mode())
    /**
     * Chooses the key the same way packagesKey does, using the mode stored when the model is
     * built.
     */
    private val excludedPackagesState = MutableStateFlow(settings.packages(if (settings.mode() == SplitTunnelMode.ONLY) "included_packages" else "excluded_packages"))
    private val searchQueryState = MutableStateFlow("")
    private val showSystemAppsState = MutableStateFlow(true)
    private val lockdownStateFlow = MutableStateFlow(settings.lockdownMode())

    /**
     * sizeOf is not overridden, so LruCache counts entries: at most 256 icons are kept before the
     * least recently used one is evicted.
     */
    val appIconCache = LruCache<String, android.graphics.drawable.Drawable>(256)

    /**
     * Holds the installed apps under this name; the init block fills it, and filterVisibleApps
     * casts each element to InstalledApp.
     */
    val modeState = MutableStateFlow(emptyList<Any>())

    val enabled = enabledState.asStateFlow()
    val mode = modeStateFlow.asStateFlow()
    val excludedPackages = excludedPackagesState.asStateFlow()
    val searchQuery = searchQueryState.asStateFlow()
    val showSystemApps = showSystemAppsState.asStateFlow()
    val lockdownMode = lockdownStateFlow.asStateFlow()

    /**
     * Started eagerly, so the filtered list stays current even with no collector; it is empty
     * until the init load finishes.
     */
    val visibleApps = combine(modeState, searchQueryState, showSystemAppsState) { mode, query, showSystem ->
        filterVisibleApps(mode, query, showSystem)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun setMode(newMode: SplitTunnelMode) {
        settings.prefs.edit().putString("mode", newMode.stored).apply()
        modeStateFlow.value = newMode
        // Reloads the set stored for the new mode, so each mode keeps its own app choices.
        excludedPackagesState.value = settings.packages(packagesKey())
        refreshState()
    }

    fun refreshState() {
        lockdownStateFlow.value = settings.lockdownMode()
        // These are two separate values: lockdownMode from the settings, and the stored
        // "lockdown_active" flag.
        lockdownState.value = settings.prefs.getBoolean("lockdown_active", false)
    }

    /**
     * Property initializers run in textual order, so this flow is set before the init block below
     * starts loading.
     */
    private val lockdownState = MutableStateFlow(settings.prefs.getBoolean("lockdown_active", false))
    val lockdown = lockdownState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            modeState.value = SplitTunnelManager.ensureLockdownState(settings)
        }
    }

    /**
     * The apps whose label or package name contains query (all of them for a blank query), without
     * the system apps unless showSystem.
     */
    private fun filterVisibleApps(apps: List<Any>, query: String, showSystem: Boolean): List<Any> {
        // A blank needle is contained in every string, so all apps pass the text test.
        val needle = query.trim()
        return apps.filter {
            val app = it as InstalledApp
            (showSystem || !isSystemApp(app.packageName)) &&
                (app.label.contains(needle, ignoreCase = true) || app.packageName.contains(needle, ignoreCase = true))
        }
    }

    private fun isSystemApp(packageName: String): Boolean =
        try {
            (context.packageManager.getApplicationInfo(packageName, 0).flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            // A package that PackageManager can't find counts as a non-system app and stays
            // visible.
            false
        }

    /** The chosen apps are kept per mode: left out ("excluded_packages") or the only ones ("included_packages"). */
    private fun packagesKey(): String =
        if (modeStateFlow.value == SplitTunnelMode.ONLY) "included_packages" else "excluded_packages"

    fun setEnabled(enabled: Boolean) {
        settings.prefs.edit().putBoolean("enabled", enabled).apply()
        enabledState.value = enabled
    }

    /** Adds packageName to the chosen apps, or removes it when already chosen. */
    fun togglePackage(packageName: String) {
        val updated = excludedPackagesState.value.toMutableSet()
        // remove returns false when the name was absent, so a single call toggles it. With {a, b},
        // toggling b leaves {a}, and toggling c gives {a, b, c}.
        if (!updated.remove(packageName)) updated.add(packageName)
        // A fresh copy is written under the current mode's key, so the set stored in the
        // preferences is never the same object the flow holds.
        settings.prefs.edit().putStringSet(packagesKey(), updated).apply()
        excludedPackagesState.value = updated
    }

    fun setSearchQuery(query: String) {
        searchQueryState.value = query
    }

    fun setShowSystemApps(show: Boolean) {
        showSystemAppsState.value = show
    }
}
