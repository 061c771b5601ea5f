/*
 * Covers the speed test, the premium payment screen and the update gate through MainActivity.
 * Helpers log in when needed, fill text fields in SetText order, go back and read stored
 * preferences. connectedTo sets a selected server and a CONNECTED status directly on the view
 * model. Tests point the API at other servers through the peach.api.url property and restore
 * TestApi's port in finally. Billing and AppStore values are global, so the After hook puts them
 * back for the next test.
 */
package com.valtavo.peach

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.peach.tasks.AppComponent
import com.valtavo.peach.api.ApiService
import com.valtavo.peach.viewmodels.PaymentViewModel
import component.ComponentHolder
import kotlinx.coroutines.Dispatchers
import preferences.UserPreferences
import java.net.ServerSocket
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import billing.Billing
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.db.data.model.IpBundle
import config.UpdateMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.AppStore
import store.StoreActivity
import speedtest.SlowSpeedServer
import vpnstatus.ConnectionState
import vpnstatus.VpnStatus
import java.net.URL

/** The speed test, premium and the update gate, driven from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SpeedPremiumUpdateJobsTest {
    @Before fun fresh() { MainApp.shouldAutoLogin = true }
    /**
     * Resets the shared paid flag, required version and update mode, so none of them carries into
     * another test.
     */
    @After fun reset() { Billing.setPaid(false); AppStore.requiredVersion = 0; AppStore.mode = UpdateMode.Required }

    private fun AppDriver.enter(index: Int, text: String) {
        // index counts only nodes with a SetText action, in tree order.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle()
    }

    private fun loggedIn(email: String = "demo@example.com", password: String = "demo1234"): AppDriver {
        val app = AppDriver()
        app.waitUntil("login or home") { app.hasTag("login_email") || app.hasTag("rail") }
        if (app.hasTag("login_email")) { app.enter(0, email); app.enter(1, password); app.clickTag("login_submit") }
        app.waitForTag("rail")
        return app
    }

    private fun AppDriver.back() { activity.onBackPressedDispatcher.onBackPressed(); idle() }
    private fun AppDriver.prefs() = runBlocking { activity.repository().preferencesFlow.first() }
    /**
     * Returns the first text of the tagged node; it throws when the tag is absent.
     */
    private fun AppDriver.shown(tag: String) = tagged(tag)!!.config[SemanticsProperties.Text].first().text

    /** No tunnel device exists here: the test sets the status the service reports for a connected server. */
    private fun AppDriver.connectedTo(type: Int) {
        // The place names set here are what the stored baseline's location is expected to read.
        activity.mainViewModel().ipBundleState.value = IpBundle(ipId = 2, ip = "127.0.0.1", ipName = "Rotterdam", countryName = "Netherlands", type = type)
        activity.mainViewModel().vpnStatusState.value = VpnStatus(ConnectionState.CONNECTED)
        idle()
    }

    @Test
    fun speedTestNeedsOpenConnectMeasuresKeepsBaselineReportsAndStopsOnBack() {
        val app = loggedIn()
        app.clickTag("rail_settings"); app.waitForTag("settings_speed_test"); app.clickTag("settings_speed_test")
        app.waitForText("Connect to the VPN to run a speed test.")
        // Type 1 is refused by the speed test; type 3 below lets it run.
        app.connectedTo(1)
        app.waitForText("The speed test runs on OpenConnect servers only.")
        app.back(); app.connectedTo(3)

        // Back during a run (against a slow server) leaves the screen and ends the transfer.
        SlowSpeedServer().use { server ->
            System.setProperty("peach.api.url", server.url)
            try {
                // Waits until server.downloading counts down to 0, so a transfer is under way when
                // back is pressed.
                app.clickTag("settings_speed_test"); app.waitUntil("download") { server.downloading.count == 0L }
                app.back(); app.waitForTag("settings_speed_test")
            } finally { System.setProperty("peach.api.url", "http://127.0.0.1:${TestApi.port}/") }
            // closed must count down within 5 seconds, showing that leaving the screen ended the
            // transfer; testedAtMillis 0 shows no result was stored.
            assertTrue(server.closed.await(5, java.util.concurrent.TimeUnit.SECONDS))
            assertEquals(0L, app.prefs().lastSpeedTest.testedAtMillis)
        }

        // Against TestApi again, the run completes and shows the report action.
        app.clickTag("settings_speed_test"); app.waitForTag("speedtest_send_report")
        assertTrue(app.shown("speedtest_ping").endsWith(" ms") && app.shown("speedtest_download").endsWith(" Mbps"))
        // Polled, because the baseline is stored after the results show.
        app.waitUntil("the stored baseline") { app.prefs().lastBaseline.testedAtMillis > 0 }
        val first = app.prefs().lastBaseline
        assertTrue(first.testedAtMillis > 0 && first.downloadMbps > 0 && first.uploadMbps > 0)
        assertEquals("Rotterdam, Netherlands", first.location)

        // The next run within 24 h shows the baseline beside its results and keeps it.
        app.back(); app.waitForTag("settings_speed_test"); app.clickTag("settings_speed_test")
        app.waitForTag("speedtest_send_report")
        // The baseline download is formatted with one decimal and the US locale; for example,
        // 42.37 shows as Last: 42.4 Mbps.
        assertTrue(app.hasText(String.format(java.util.Locale.US, "Last: %.1f Mbps", first.downloadMbps)))
        assertEquals(first, app.prefs().lastBaseline)
        // A later testedAtMillis shows that the second run was stored as lastSpeedTest while
        // lastBaseline stayed equal to first.
        app.waitUntil("the second result") { app.prefs().lastSpeedTest.testedAtMillis > first.testedAtMillis }

        app.clickTag("speedtest_report_problem"); app.waitForText("What went wrong?")
        app.enter(0, "Slow at night"); app.clickText("Send")
        app.waitForText("Thank you, your report was sent.")
        // Reads the stored reports back from the API to check the message, the server and the
        // account's email.
        val reports = URL("http://127.0.0.1:${TestApi.port}/api/speedtest/reports").readText()
        assertTrue(reports, reports.contains("\"message\":\"Slow at night\"") && reports.contains("\"server\":\"Rotterdam, Netherlands\"") && reports.contains("demo@example.com"))
    }

    @Test
    fun premiumOffersBillingProductsOpensPagesAndPaidLogsInAgain() {
        // A free account, so Settings leads to the payment screen.
        val app = loggedIn("free@example.com", "free1234")
        app.clickTag("rail_settings"); app.waitForTag("settings_payment"); app.clickTag("settings_payment")
        app.waitForText("Payment required")
        // The email must be a sibling of the Logged in node.
        app.waitUntil("email on the card") { app.withText("Logged in")!!.parent!!.children.any { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "free@example.com" } }
        val model = app.activity.paymentViewModel()
        app.waitUntil("products") { model.productDetails.value.isNotEmpty() }
        // Products are compared by skuIds, in order.
        assertEquals(listOf("premium_monthly", "premium_yearly"), model.productDetails.value.map { it.skuIds })
        assertTrue(model.purchaseState.value is ApiResult.None)

        app.clickText("Terms and Conditions")
        // Each link must start an activity whose data is the page's address.
        assertEquals("https://www.vpn.example/terms-and-conditions/", shadowOf(app.activity).nextStartedActivity.dataString)
        app.clickText("Privacy Policy")
        assertEquals("https://www.vpn.example/privacy-policy/", shadowOf(app.activity).nextStartedActivity.dataString)

        // A failed (cancelled) purchase is cleared and logs nothing in; a paid one logs in again.
        model.mutablePurchaseState.value = ApiResult.Error("cancelled"); app.idle()
        assertTrue(model.purchaseState.value is ApiResult.None && app.hasText("Payment required"))
        // Marking billing as paid must log in again and reach home.
        Billing.setPaid(true)
        app.waitForText("Connect VPN")
        assertTrue(!app.hasText("Payment required"))
    }

    @Test
    fun packagesThatFailToLoadLeaveNoProducts() {
        // Builds a PaymentViewModel outside the UI from the app's component, passing the same
        // store for both preference arguments.
        val component = (ApplicationProvider.getApplicationContext<Context>() as ComponentHolder).getComponent() as AppComponent
        val store = component.dataStore.get() as UserPreferences
        val model = PaymentViewModel(store, store, component.apiService.get() as ApiService, Dispatchers.IO)
        // Opens and closes a socket on a free port, which leaves a port with nothing listening.
        val closedPort = ServerSocket(0).use { it.localPort }
        // TestApi.port is read once before the property changes, so the restore in finally has it
        // ready.
        TestApi.port
        System.setProperty("peach.api.url", "http://127.0.0.1:$closedPort/")
        // queryProductDetails runs against the closed port; finally restores the URL even if the
        // call throws.
        try { runBlocking { model.queryProductDetails() } } finally { System.setProperty("peach.api.url", "http://127.0.0.1:${TestApi.port}/") }
        assertTrue(model.productDetails.value.isEmpty())
    }

    @Test
    fun updateGateShowsBelowRequiredVersionAndLeadsToTheStore() {
        // 9999 is above the installed version code, so the gate shows; Optional mode offers a
        // Later button.
        AppStore.requiredVersion = 9_999; AppStore.mode = UpdateMode.Optional
        val app = AppDriver()
        app.waitForTag("update_gate")
        // Read from the package manager, so the expected text doesn't fix the version code.
        val installed = app.activity.packageManager.getPackageInfo(app.activity.packageName, 0).longVersionCode
        assertTrue(app.hasText("Installed: 5.8-fire ($installed) · Required: 9999"))
        app.clickTag("update_now"); app.waitForText("Open the app store on this TV, find this app and choose Update.")
        // Later dismisses the optional gate.
        app.clickTag("update_later"); app.idle()
        assertTrue(!app.hasTag("update_gate"))

        AppStore.mode = UpdateMode.Required
        // Required mode, with an installer package recorded, is checked in a new AppDriver: there
        // is no Later button, and the store button has the label checked below.
        shadowOf(app.activity.packageManager).setInstallSourceInfo(app.activity.packageName, null, "com.amazon.venezia")
        val gate = AppDriver()
        gate.waitForTag("update_gate")
        assertTrue(!gate.hasTag("update_later") && gate.hasText("Open Appstore"))
        // Other ways opens the help view; update_now then starts the store intent.
        gate.clickText("Other ways"); gate.waitForTag("update_help")
        gate.clickTag("update_now")
        val intent: Intent = shadowOf(gate.activity).nextStartedActivity
        assertEquals("market://details?id=com.valtavo.peach", intent.dataString)
        // The market intent resolves to StoreActivity, which the test then starts with that
        // intent.
        assertEquals(StoreActivity::class.java.name, gate.activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val store = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        // StoreActivity's content is a single TextView naming the package from the intent.
        assertEquals("App store: com.valtavo.peach", (store.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.widget.TextView).text)
    }
}
