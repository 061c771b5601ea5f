package com.valtavo.peach

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** MainActivity's launcher for the system's VPN consent screen; launch() shows it. */
class VpnPermissionLauncher(private val launcher: ActivityResultLauncher<Intent>) {
    fun launch(intent: Intent) {
        launcher.launch(intent)
    }
}
