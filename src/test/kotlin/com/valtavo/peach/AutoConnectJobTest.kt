/*
 * Seeds the data store with a logged-in account that has auto-connect on and server id 106, then
 * starts the app. The test answers the VPN consent request and checks that the connection lands on
 * the seeded server. It then strips every network capability and runs internetStatusCollector
 * directly, expecting the offline toast. The store is reached through the app component, and the
 * seed must be written before AppDriver starts the activity.
 */
package com.valtavo.peach

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.peach.tasks.internetStatusCollector
import app.peach.tasks.AppComponent
import core.AppDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** With auto-connect on, a premium server connects at start; offline only warns. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AutoConnectJobTest {
    @Test
    fun premiumServerConnectsByItselfAndOfflineWarns() {
        // This is a static flag on MainApp, so each test sets it before the app starts.
        MainApp.shouldAutoLogin = true
        val store = ((RuntimeEnvironment.getApplication() as MainApp).getComponent() as AppComponent).dataStore.get() as AppDataStore
        // runBlocking makes sure the update has been written before the activity reads the store.
        runBlocking {
            store.update { isLoggedIn = true; customerUserName = "demo@example.com"; password = "demo1234"; isAutoConnect = true; lastSelectedServerIpId = 106 }
        }
        val app = AppDriver()
        // The app asks for VPN consent by itself; once given, it connects.
        var asked: ShadowActivity.IntentForResult? = null
        // Polls until the activity has started an intent for a result, and keeps that intent so it
        // can be answered.
        app.waitUntil("the VPN consent request") { asked = shadowOf(app.activity).nextStartedActivityForResult; asked != null }
        // A null prepare result makes VpnService.prepare report that consent is already held, so
        // the retry after the reply goes straight on to connect.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app.activity).receiveResult(asked!!.intent, Activity.RESULT_OK, null)
        app.waitForText("Disconnect")
        // 106 is the lastSelectedServerIpId seeded above.
        assertEquals(106, app.activity.mainViewModel().selectedServer.value.ipId)

        val manager = app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh capabilities object has no INTERNET capability, so the active network reads as
        // offline.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The collector is awaited directly, so its toast is already posted when the assertion
        // runs.
        runBlocking { internetStatusCollector(app.activity) }
        assertEquals("No internet available", ShadowToast.getTextOfLatestToast())
    }
}
