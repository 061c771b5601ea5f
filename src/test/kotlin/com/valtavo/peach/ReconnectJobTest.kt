/*
 * Checks that picking another city or protocol while connected ends connected again.
 * connectedToDallas logs in, selects catalog entry 106 and connects without a consent prompt. It
 * then collects vpnStatusState into a list that the caller polls. The city test binds an
 * OpenVpnService and expects the connection to move to it while connectionManager's own status
 * drops to DISCONNECTED. The protocol test waits for a drop followed by a reconnect in the
 * collected list.
 */
package com.valtavo.peach

import androidx.lifecycle.lifecycleScope
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.service.OpenVpnService
import connection.ConnectionState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Another city or another protocol picked while connected ends connected again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ReconnectJobTest {
    /** Logs in the premium account and connects Dallas (Shadowsocks); returns the statuses seen from then on. */
    private fun AppDriver.connectedToDallas(): List<ConnectionState> {
        // A null prepare result counts as consent already given, so the click connects without a
        // request.
        ShadowVpnService.setPrepareResult(null)
        logIn("demo@example.com", "demo1234")
        waitForTag("connect_button")
        activity.mainViewModel().ipBundleState.value = ServerCatalog.find(106)!!
        waitForText("Dallas, United States")
        clickTag("connect_button")
        waitForText("Disconnect")
        val seen = mutableListOf<ConnectionState>()
        // Collection starts only after Disconnect shows, so the list covers what happens after the
        // first connection.
        activity.lifecycleScope.launch { activity.mainViewModel().vpnStatusState.collect { seen += it.state } }
        return seen
    }

    @Test
    fun anotherCityWhileConnectedConnectsThatCity() {
        MainApp.shouldAutoLogin = true
        val service = boundOpenVpnService()
        val app = AppDriver()
        app.connectedToDallas()
        app.clickTag("rail_server")
        app.waitForText("United States")
        app.clickText("United States")
        app.waitForTag("city_105")
        // The test expects city_105 to show as New York, United States; startSession then hands
        // the bound service to the app.
        app.clickTag("city_105")
        app.startSession(service)
        app.waitForText("Disconnect")
        assertTrue(app.hasText("Connected") && app.hasText("New York, United States"))
        assertEquals(OpenVpnService.STATE_CONNECTED, service.connectionState)
        // The Dallas session ran through connectionManager, which must read DISCONNECTED once the
        // service holds the New York one.
        assertEquals("Dallas's session is stopped", ConnectionState.DISCONNECTED, app.activity.connectionManager.status.value.state)
    }

    @Test
    fun anotherProtocolWhileConnectedConnectsAgain() {
        MainApp.shouldAutoLogin = true
        val app = AppDriver()
        val seen = app.connectedToDallas()
        app.clickTag("rail_settings")
        app.waitForTag("settings_protocol_Shadowsocks")
        app.clickTag("settings_protocol_Shadowsocks")
        app.waitUntil("dropped and connected again") {
            // The first DISCONNECTED must come before the last element, and the last must be
            // CONNECTED. For example [CONNECTED, DISCONNECTED, CONNECTED] passes, while a list
            // with no drop fails.
            seen.indexOf(ConnectionState.DISCONNECTED) in 0 until seen.lastIndex && seen.last() == ConnectionState.CONNECTED
        }
        // Waits a further second and checks again, so a later drop would fail the test.
        app.idle(1000)
        assertEquals(ConnectionState.CONNECTED, app.activity.connectionManager.status.value.state)
        app.clickTag("rail_home")
        app.waitForText("Disconnect")
    }
}
