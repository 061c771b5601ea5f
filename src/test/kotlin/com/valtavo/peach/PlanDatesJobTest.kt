/*
 * Checks how plan dates reach the UI and the stored preferences. Each test starts from a deleted
 * preferences file, so nothing stored by an earlier test decides what is shown. The premium test
 * reads the validity date from the users file and derives the expected day count itself. The
 * expired test checks the rail, Settings and a refused connect.
 */
package com.valtavo.peach

import com.valtavo.peach.db.data.ServerCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The stand-in API computes the plan dates; a paid plan counts its days, an
 * ended one is expired (in the rail and in Settings) and refused with its reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlanDatesJobTest {
    @Before fun fresh() {
        MainApp.shouldAutoLogin = true
        // Deleting the DataStore file before each test drops login and plan values stored by
        // earlier tests in the same process.
        File(RuntimeEnvironment.getApplication().filesDir, "datastore/peach_preferences.pb").delete()
    }

    @Test
    fun premiumAccountShowsTheDaysLeftUntilItsValidityDate() {
        // Takes validity_date from the users JSON with a regex. For example, a date 30 days ahead
        // should show as Expires in 30 days.
        val date = Regex("\"validity_date\"\\s*:\\s*\"([0-9-]+)\"").find(File(TestApi.USERS).readText())!!.groupValues[1]
        // Counted from today, so the expected text moves with the day the test runs.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date))
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForText("Premium")
        // The failure message lists every shown text.
        assertTrue(app.shownTexts().toString(), app.hasText("Expires in $days days"))
        assertEquals("$days", app.prefs().expireInDays)
    }

    @Test
    fun expiredAccountShowsExpiredAndDoesNotConnect() {
        val app = AppDriver()
        app.logIn("expired@example.com", "expired1")
        app.waitForText("Expired")
        assertTrue(app.hasText("Premium has ended") && app.hasText("expired@example.com"))
        // For the expired account, the stored preferences must hold status "3" and "0" days left.
        assertEquals("3" to "0", app.prefs().userStatus to app.prefs().expireInDays)
        app.clickTag("rail_settings")
        app.waitForText("expired@example.com \u00b7 Expired")
        app.clickTag("rail_home")

        // A paid Shadowsocks server, VPN consent held: a premium account would connect at once.
        app.waitForTag("connect_button")
        app.activity.mainViewModel().ipBundleState.value = ServerCatalog.find(106)!!
        app.waitForText("Dallas, United States")
        // Consent is held, so the expired plan is the only thing that can stop the connect; the
        // toast carries that reason.
        ShadowVpnService.setPrepareResult(null)
        app.clickTag("connect_button")
        app.waitUntil("the reason") { ShadowToast.getTextOfLatestToast() == "Premium has ended" }
        assertTrue(app.hasText("Not Connected"))
        // None of the connected, connecting or disconnect labels may appear, so no attempt was
        // started.
        assertFalse(app.hasText("Connected") || app.hasText("Connecting\u2026") || app.hasText("Disconnect"))
    }
}
