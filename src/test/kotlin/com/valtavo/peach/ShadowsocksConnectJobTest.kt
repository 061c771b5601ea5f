/*
 * Exercises home and the Shadowsocks path. The first test checks the dashboard for catalog entry
 * 106. It then makes VpnService.prepare return an intent so that the click must ask for consent,
 * answers that request, and checks the connected view and the view after Disconnect. The second
 * test supplies a hand-built IpBundle whose config the app can't read and expects a toast, with
 * nothing connected.
 */
package com.valtavo.peach

import android.app.Activity
import android.content.Intent
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.db.data.model.IpBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** The home dashboard and a Shadowsocks server, asked for consent, connected and stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ShadowsocksConnectJobTest {
    @Test
    fun asksConsentConnectsShowsTheSessionAndDisconnects() {
        MainApp.shouldAutoLogin = true
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("connect_button")
        app.activity.mainViewModel().ipBundleState.value = ServerCatalog.find(106)!!
        app.waitForText("Dallas, United States")
        assertTrue(app.hasText("Shadowsocks") && app.hasText("Not Connected") && app.hasText("Connect VPN"))
        // A width above 0 shows that the button was laid out.
        assertTrue("the round power button shows", app.tagged("connect_button")!!.size.width > 0)
        // The IP line is waited for both before connecting and after, so it is checked in both
        // states.
        app.waitForText("IP: 127.0.0.1")

        // A non-null prepare result means consent is needed; the captured request must carry this
        // same action.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETTINGS"))
        app.clickTag("connect_button")
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals("android.net.vpn.SETTINGS", asked.intent.action)
        // Cleared before answering, so the check made after consent finds it granted.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        app.waitForText("Disconnect")
        assertTrue(app.hasText("Connected") && app.hasText("Dallas"))
        app.waitForText("IP: 127.0.0.1")
        app.clickText("Disconnect")
        app.waitForText("Connect VPN")
        assertTrue(app.hasText("Not Connected"))
    }

    /** A config the app can't read reaches the user as a toast; nothing connects. */
    @Test
    fun unreadableConfigIsShownAsAToast() {
        MainApp.shouldAutoLogin = true
        ShadowVpnService.setPrepareResult(null)
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("connect_button")
        // Same place as entry 106, but with id 999 and a last argument that the app fails to read
        // as a configuration.
        app.activity.mainViewModel().ipBundleState.value = IpBundle(999, "127.0.0.1", "Dallas", "United States", 1, 1, 0, "bm90IGpzb24=")
        app.waitForText("Dallas, United States")
        app.clickTag("connect_button")
        app.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Couldn't read the server's configuration" }
        assertTrue(app.hasText("Not Connected"))
    }
}
