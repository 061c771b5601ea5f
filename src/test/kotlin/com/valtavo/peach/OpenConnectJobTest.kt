/*
 * Drives MainActivity through AppDriver to connect to a type-3 server. The first test binds an
 * OpenVpnService before start-up, logs in and selects catalog entry 104. It then grants VPN
 * consent through Robolectric's shadows and checks the service's connectionState against the home
 * texts, both connected and after Disconnect. The second test feeds a hand-built IpBundle with a
 * null address and expects a toast while the status stays Not Connected.
 */
package com.valtavo.peach

import android.app.Activity
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.service.OpenVpnService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** A type-3 server connects through OpenVpnService and its status reaches home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class OpenConnectJobTest {
    @Test
    fun connectsThroughTheServiceAndStops() {
        MainApp.shouldAutoLogin = true
        // Bound before the activity starts; the same instance is passed to startSession and read
        // for connectionState at the end.
        val service = boundOpenVpnService()
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("connect_button")
        // Setting the view model's selected server skips the server list; waiting for its place
        // name confirms home has recomposed with it.
        app.activity.mainViewModel().ipBundleState.value = ServerCatalog.find(104)!!
        app.waitForText("Berlin, Germany")
        assertTrue(app.hasText("OpenConnect"))
        app.clickTag("connect_button")
        // The click asks for VPN consent as an activity-for-result. The test captures that
        // request, clears the prepare result so the later consent check passes, and answers
        // RESULT_OK.
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        // The activity returned by startSession must be finishing before the button reads
        // Disconnect.
        assertTrue(app.startSession(service).isFinishing)
        app.waitForText("Disconnect")
        assertEquals(OpenVpnService.STATE_CONNECTED, service.connectionState)
        // 0 B shows that no traffic has been counted yet for the new session.
        assertTrue(app.hasText("Berlin") && app.hasText("0 B"))
        app.clickText("Disconnect")
        app.waitForText("Connect VPN")
        assertEquals(OpenVpnService.STATE_DISCONNECTED, service.connectionState)
    }

    /** A type-3 server listed without an address is refused with a toast, not a crash. */
    @Test
    fun serverWithoutAddressIsShownAsAToast() {
        MainApp.shouldAutoLogin = true
        // With consent already held, the click goes straight to the server's address.
        ShadowVpnService.setPrepareResult(null)
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("connect_button")
        // The null second argument is the missing address; the sixth argument, 3, keeps it a
        // type-3 server like entry 104.
        app.activity.mainViewModel().ipBundleState.value = IpBundle(998, null, "Oslo", "Norway", 47, 3, 0)
        app.waitForText("Oslo, Norway")
        app.clickTag("connect_button")
        app.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "The selected server has no address" }
        assertTrue(app.hasText("Not Connected"))
    }
}
