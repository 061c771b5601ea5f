/*
 * Exercises MainViewModel, taken from a launched MainActivity, and the helpers around the connect
 * button. It covers building a Shadowsocks config from a server's base64 JSON, the search and plan
 * split of the location lists, the plan checks made on a press, and auto-connect. Outcomes are
 * read from the view model's flows, from ConnectionManager's status and from Robolectric's latest
 * toast. Before each test auto-login is switched on and the preferences file is deleted; after
 * each, the VPN consent result is cleared.
 */
package com.valtavo.peach.viewmodels

import android.content.Intent
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import app.peach.tasks.autoConnectCheck
import app.peach.ui.ComposeHelpers
import com.valtavo.peach.AppDriver
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.db.data.model.IpBundle
import connection.ConnectionManager
import connection.ConnectionState
import connection.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** The rules and error paths under the home screen's connect button and the locations picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MainViewModelTest {
    private val app by lazy { AppDriver() }
    private val vm by lazy { app.activity.mainViewModel() }

    /**
     * NO_WRAP gives a single line with no trailing newline.
     */
    private fun base64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
    /**
     * A config with exactly the four fields the builder keeps. The tests vary it by replacing
     * parts of the string.
     */
    private val valid = """{"server":"127.0.0.1","server_port":8388,"password":"p","method":"aes-256-gcm"}"""

    @org.junit.Before fun fresh() {
        com.valtavo.peach.MainApp.shouldAutoLogin = true
        java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "datastore/peach_preferences.pb").delete()
    }

    @After fun consent() { ShadowVpnService.setPrepareResult(null) }

    @Test
    fun shadowsocksConfigKeepsFourFieldsAndBadConfigsFail() {
        // Adds a plugin key by replacing the closing brace; the built config drops it and keeps
        // only the four fields.
        vm.ipBundleState.value = IpBundle(9, "127.0.0.1", type = 1, config = base64(valid.replace("}", ""","plugin":"obfs"}""")))
        val json = JSONObject(vm.buildShadowsocksConfig())
        assertEquals(setOf("server", "server_port", "password", "method"), json.keys().asSequence().toSet())
        assertEquals(8388, json.getInt("server_port"))
        vm.ipBundleState.value = IpBundle(9, config = base64("not json"))
        // A config that is not JSON makes the builder throw JSONException rather than return a
        // value.
        assertThrows(JSONException::class.java) { vm.buildShadowsocksConfig() }
        // The session runner refuses a config the engine cannot use and reports DISCONNECTED.
        val manager = ConnectionManager(app.activity, CoroutineScope(Dispatchers.Unconfined))
        // Replacing the password with an empty string makes the config one that the manager
        // refuses.
        manager.connect(valid.replace("\"p\"", "\"\""))
        assertEquals(ConnectionState.DISCONNECTED, manager.status.value.state)
        manager.connect(valid)
        assertEquals(ConnectionState.CONNECTED, manager.status.value.state)
        manager.disconnect()
        assertEquals(ConnectionState.DISCONNECTED, manager.status.value.state)
    }

    @Test
    fun locationListsSplitByPlanNarrowBySearchAndPickSavesServer() {
        val saved = ServerCatalog.servers.value
        // Only London has its seventh argument set to 1, and only London lands in the free list.
        // New York and Berlin have type 3 and an empty config.
        ServerCatalog.replace(listOf(
            IpBundle(1, "h", "Dallas", "United States", 1, 1, 0, base64(valid)),
            IpBundle(2, "h", "New York", "United States", 1, 3, 0, ""),
            IpBundle(3, "h", "London", "United Kingdom", 44, 1, 1, base64(valid)),
            IpBundle(4, "h", "Berlin", "Germany", 49, 3, 0, ""),
        ))
        try {
            // The search is trimmed and matched without regard to case, so " dal " keeps only
            // Dallas. idle lets the updated lists publish.
            vm.updateServerList(" dal "); app.idle()
            assertEquals(listOf("Dallas"), vm.premiumLocations.value.single().cityList.map { it.ipName })
            assertTrue(vm.freeLocations.value.isEmpty())
            vm.updateServerList(""); app.idle()
            // Countries come out sorted by name, Germany before United States, whatever the order
            // in the catalog.
            assertEquals(listOf("Germany", "United States"), vm.premiumLocations.value.map { it.countyName })
            assertEquals(listOf("United Kingdom"), vm.freeLocations.value.map { it.countyName })
            // Picking an OpenConnect server selects and saves it but builds no Shadowsocks config.
            assertEquals("", runBlocking { vm.buildShadowsocksConfig(4) })
            assertEquals(4, vm.selectedServer.value.ipId)
            assertEquals(4, runBlocking { vm.loadLastServerId() })
            assertEquals("", runBlocking { vm.buildShadowsocksConfig(99) })
            assertEquals(4, vm.selectedServer.value.ipId)
        } finally {
            // Restores the shared catalog so other tests see the list they started with.
            ServerCatalog.replace(saved)
        }
    }

    @Test
    fun planRulesDecideWhoMayConnectAndPressWhileConnectingCancels() {
        val activity = app.activity
        // A non-null prepare result makes VpnService.prepare return an intent, so a press that
        // passes the plan checks starts the consent activity for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETTINGS"))
        // Clears earlier toasts and presses connect with the given user type and status on server
        // 1, whose free flag is isFree. It returns the toast that was shown, or null if there was
        // none.
        fun press(type: String, status: String, isFree: Int): String? {
            ShadowToast.reset()
            val prefs = PeachPreferences.newBuilder().setUserType(type).setUserStatus(status).setLastSelectedServerIpId(1).build()
            ComposeHelpers.toggleConnection(activity, mutableStateOf<Any?>(prefs), vm, activity,
                mutableStateOf<Any?>(IpBundle(1, "127.0.0.1", isFree = isFree, type = 1)), mutableStateOf<Any?>(vm.connectionStatus.value))
            app.idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // Type "3" with status "1" on a non-free server is told to pick a free one. Type "1" on a
        // free server is told to pick a premium one.
        assertEquals("Please select a free server", press("3", "1", 0))
        assertEquals("Please select a premium server", press("1", "1", 1))
        // A user whose status is "3" may use a free server: the VPN consent is asked for.
        assertEquals(null, press("1", "3", 1))
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)
        // A press while connecting stops the session, not only the status.
        activity.connectionManager.connect(valid)
        app.waitUntil("connected") { vm.connectionStatus.value.state == ConnectionState.CONNECTED }
        // Forcing the view model to CONNECTING makes the next press a cancel. Both the view model
        // and the manager must then reach DISCONNECTED.
        vm.vpnStatusState.value = ConnectionStatus(ConnectionState.CONNECTING)
        press("3", "1", 0)
        app.waitUntil("cancelled") {
            vm.connectionStatus.value.state == ConnectionState.DISCONNECTED && activity.connectionManager.status.value.state == ConnectionState.DISCONNECTED
        }
    }

    @Test
    fun autoConnectOnFreeServerOnlyWarns() {
        // Auto-connect is switched on in stored preferences and switched off again in finally, so
        // later tests are unaffected.
        runBlocking { app.activity.repository().update { isAutoConnect = true } }
        try {
            vm.ipBundleState.value = IpBundle(3, "127.0.0.1", "London", isFree = 1, type = 1)
            ShadowToast.reset()
            // With a free server selected, autoConnectCheck only shows the premium warning and
            // never starts a connection.
            runBlocking { autoConnectCheck(app.activity) }
            assertEquals("Please select a premium server", ShadowToast.getTextOfLatestToast())
            assertEquals(ConnectionState.DISCONNECTED, vm.connectionStatus.value.state)
        } finally {
            runBlocking { app.activity.repository().update { isAutoConnect = false } }
        }
    }
}
