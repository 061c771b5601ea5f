/*
 * Before each test, deletes the stored preferences file so the start has no saved login, and sets
 * auto-login to true so the test can see it switched off. The test then goes through empty fields,
 * a wrong password, no network, an unverified account and a successful login by IME Done.
 * ServerLog counts and the loginResult flow show that nothing is sent when the app refuses
 * locally.
 */
package com.valtavo.peach

import android.content.Context
import android.net.ConnectivityManager
import com.valtavo.peach.api.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Logging in on the login screen, from MainActivity against the stand-in API: refusals first, then success. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LoginJobTest {
    @Before fun fresh() {
        ServerLog; MainApp.shouldAutoLogin = true
        // If the file is absent, delete does nothing.
        File(RuntimeEnvironment.getApplication().filesDir, "datastore/peach_preferences.pb").delete()
    }

    @Test
    fun refusalsThenUnverifiedThenLogInStoresAccount() {
        val app = AppDriver()
        app.waitForTag("login_email")
        Thread.sleep(200); app.idle() // the saved (empty) credentials are read into the fields first
        assertFalse("a start without a saved login turns auto-login off", MainApp.shouldAutoLogin)
        // This is the baseline count of every logged line starting with "login ".
        val logins = ServerLog.count("login ")
        // The flow is held so later checks can see whether any login result was produced.
        val sent = app.activity.loginViewModel().loginResult
        app.clickTag("login_submit")
        app.waitForText("Enter your email and password.")
        app.enter(0, "demo@example.com"); app.clickTag("login_submit")
        Thread.sleep(300); app.idle()
        assertTrue("an empty field sends nothing", sent.value is ApiResult.None)

        app.enter(1, "wrong-pass"); app.clickTag("login_submit")
        app.waitForText("Invalid email or password")

        val cm = app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        // This keeps the wrong-password result, so assertSame can show no new result replaced it.
        val refused = sent.value
        shadowOf(cm).setActiveNetworkInfo(null)
        app.enter(1, "demo1234"); app.clickTag("login_submit")
        // The toast is checked straight after the click, before any idle.
        assertEquals("No internet available", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300); app.idle()
        shadowOf(cm).setActiveNetworkInfo(network)
        assertSame("offline sends nothing", refused, sent.value)
        assertEquals(logins, ServerLog.count("login "))

        // An unverified account gets a new code and the verification screen; back leads to login.
        val mails = ServerLog.count("mail to new@example.com")
        app.enter(0, "new@example.com"); app.enter(1, "new12345"); app.clickTag("login_submit")
        app.waitForText("Verify Your Email")
        // A fresh code is mailed, so the mail count rises by one.
        app.waitUntil("a new code") { ServerLog.count("mail to new@example.com") == mails + 1 }
        app.clickText("Back to Login")
        app.waitForTag("login_email")
        // About two seconds of idling catches any late navigation or a second mail.
        repeat(40) { app.idle(); Thread.sleep(50) }
        assertTrue("login stays after coming back", app.hasTag("login_email"))
        assertEquals("one code mailed", mails + 1, ServerLog.count("mail to new@example.com"))

        // Done on the password field submits as Log In does.
        app.enter(0, "demo@example.com"); app.enter(1, "demo1234"); app.imeAction(1)
        // Submitting through IME Done on the password field has to reach home just as the Log In
        // button does.
        app.waitForTag("connect_button")
        val p = app.prefs()
        assertTrue(p.isLoggedIn)
        // Both credentials are compared at once as a pair.
        assertEquals("demo@example.com" to "demo1234", p.customerUserName to p.password)
    }
}
