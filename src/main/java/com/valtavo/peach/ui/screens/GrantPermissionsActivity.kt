package com.valtavo.peach.ui.screens

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import com.valtavo.peach.service.OpenVpnService

/**
 * Asks Android for VPN permission for one OpenConnect profile, then starts OpenVpnService with
 * that profile's UUID (passed in the "<package>.UUID" extra) and finishes. A refused permission
 * just finishes.
 */
class GrantPermissionsActivity : Activity() {
    private var uuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uuid = intent.getStringExtra(packageName + ".UUID")
        val prepare = VpnService.prepare(this)
        if (prepare != null) {
            // The answer comes back in onActivityResult.
            startActivityForResult(prepare, REQUEST_VPN)
        } else {
            onActivityResult(REQUEST_VPN, RESULT_OK, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VPN && resultCode == RESULT_OK && uuid != null) {
            val intent = Intent(this, OpenVpnService::class.java)
            intent.putExtra(packageName + ".UUID", uuid)
            startService(intent)
        }
        finish()
    }

    private companion object {
        const val REQUEST_VPN = 0
    }
}
