package com.valtavo.peach

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** MainActivity's launcher for the system's VPN consent screen; i() shows it. */
class VpnPermissionLauncher(private val launcher: ActivityResultLauncher<Intent>) {
    fun i(intent: Intent) {
        launcher.launch(intent)
    }
}
