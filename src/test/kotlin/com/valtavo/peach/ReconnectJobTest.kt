package com.valtavo.peach

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.service.OpenVpnService
import com.valtavo.peach.ui.screens.GrantPermissionsActivity
import connection.ConnectionState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Issue 13: another city or another protocol picked while connected ends connected again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ReconnectJobTest {
    /** Logs in the premium account and connects Dallas (Shadowsocks); returns the statuses seen from then on. */
    private fun AppDriver.connectedToDallas(): List<ConnectionState> {
        ShadowVpnService.setPrepareResult(null)
        logIn("demo@example.com", "demo1234")
        waitForTag("connect_button")
        activity.mainViewModel().ipBundleState.value = ServerCatalog.find(106)!!
        waitForText("Dallas, United States")
        clickTag("connect_button")
        waitForText("Disconnect")
        val seen = mutableListOf<ConnectionState>()
        activity.lifecycleScope.launch { activity.mainViewModel().vpnStatusState.collect { seen += it.state } }
        return seen
    }

    @Test
    fun anotherCityWhileConnectedConnectsThatCity() {
        MainApp.shouldAutoLogin = true
        val service = Robolectric.buildService(OpenVpnService::class.java).create().get()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, OpenVpnService::class.java),
            service.onBind(Intent(OpenVpnService.START_SERVICE)),
        )
        val app = AppDriver()
        app.connectedToDallas()
        app.clickTag("rail_server")
        app.waitForText("United States")
        app.clickText("United States")
        app.waitForTag("city_105")
        app.clickTag("city_105")
        var grant: Intent? = null
        app.waitUntil("GrantPermissionsActivity") {
            grant = shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == GrantPermissionsActivity::class.java.name } ?: grant
            grant != null
        }
        Robolectric.buildActivity(GrantPermissionsActivity::class.java, grant).setup()
        service.onStartCommand(generateSequence { shadowOf(application).nextStartedService }.first { it.hasExtra(application.packageName + ".UUID") }, 0, 1)
        app.waitForText("Disconnect")
        assertTrue(app.hasText("Connected") && app.hasText("New York, United States"))
        assertEquals(OpenVpnService.STATE_CONNECTED, service.connectionState)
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
            seen.indexOf(ConnectionState.DISCONNECTED) in 0 until seen.lastIndex && seen.last() == ConnectionState.CONNECTED
        }
        app.idle(1000)
        assertEquals(ConnectionState.CONNECTED, app.activity.connectionManager.status.value.state)
        app.clickTag("rail_home")
        app.waitForText("Disconnect")
    }
}
