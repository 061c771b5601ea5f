/*
 * Checks Settings through MainActivity. Choosing OpenConnect stores protocol 2 and resets the
 * stored server to 0. The speed test and split-tunnel pages open with the rail still beside them.
 * In the second test the auto-connect switch is stored together with the selected server. A new
 * AppDriver then starts the app again, which must ask for VPN consent by itself; answering it must
 * lead to a connection.
 */
package com.valtavo.peach

import android.app.Activity
import com.valtavo.peach.db.data.ServerCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowVpnService

/** Settings saves the protocol, shows the stored state and opens its pages; also the auto-connect switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsJobTest {
    @Test
    fun savesProtocolAndShowsStoredState() {
        MainApp.shouldAutoLogin = true
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("rail")
        app.clickTag("rail_settings")
        app.waitForText("Auto-connect: Off")
        assertTrue(app.hasText("Off"))
        app.clickTag("settings_protocol_OpenConnect")
        // Polls the stored preferences, since the saved value may lag the click.
        app.waitUntil("protocol saved") { app.prefs().selectedProtocol == 2 }
        assertEquals("the selected server is reset", 0, app.prefs().lastSelectedServerIpId)
        app.clickTag("settings_speed_test")
        // No VPN is connected in this test, so the speed test shows as unavailable.
        app.waitForTag("speedtest_unavailable")
        app.back()
        app.waitForTag("settings_split_tunnel")
        app.clickTag("settings_split_tunnel")
        app.waitForTag("split_tunnel")
        assertTrue("the rail stays beside the split tunnel (Settings selected)", app.hasTag("rail"))
    }

    @Test
    fun autoConnectSwitchIsStoredAndTheNextStartConnects() {
        MainApp.shouldAutoLogin = true
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("rail")
        // Entry 106 is selected before auto-connect is switched on, so the stored server id
        // checked below is 106.
        app.activity.mainViewModel().ipBundleState.value = ServerCatalog.find(106)!!
        app.clickTag("rail_settings"); app.waitForText("Auto-connect: Off")
        app.clickTag("settings_auto_connect"); app.waitForText("Auto-connect: On")
        app.waitUntil("stored") { app.prefs().isAutoConnect && app.prefs().lastSelectedServerIpId == 106 }
        // A second AppDriver starts again on the same stored preferences. Nothing is clicked, so a
        // consent request can only come from auto-connect.
        val next = AppDriver()
        var asked: ShadowActivity.IntentForResult? = null
        // Polled, because the request is made after start-up.
        next.waitUntil("the VPN consent request") { asked = shadowOf(next.activity).nextStartedActivityForResult; asked != null }
        // Cleared before answering, so the check made after consent finds it granted.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(next.activity).receiveResult(asked!!.intent, Activity.RESULT_OK, null)
        next.waitForText("Disconnect")
    }
}
