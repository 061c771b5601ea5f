/*
 * Walks from login to forgot password and back, then to sign-up and back, then to forgot password
 * again, waiting each time on a text or tag unique to the screen. It then tries the reset form
 * with an empty field, an unregistered email, no network and finally success. Going offline means
 * clearing the active network info on the shadow ConnectivityManager and restoring the saved value
 * afterwards.
 */
package com.valtavo.peach

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Moving between the account screens and asking for a password reset, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ForgotPasswordJobTest {
    @Test
    fun movesBetweenScreensThenSendsResetMail() {
        ServerLog; MainApp.shouldAutoLogin = true
        val app = AppDriver()
        app.waitForTag("login_email")
        app.clickText("Forgot Password?"); app.waitForText("Registered Email")
        // Both system back and the "Back to Login" link have to return to the login screen.
        app.back(); app.waitForTag("login_email")
        app.clickText("Create a Free Account"); app.waitForText("Confirm Password")
        app.clickText("Back to Login"); app.waitForTag("login_email")
        app.clickText("Forgot Password?"); app.waitForText("Registered Email")

        app.press("Send Email"); app.waitForText("Registered Email cannot be empty.")
        // enter(0, …) fills the first text field on the screen.
        app.enter(0, "nobody@example.com"); app.press("Send Email"); app.waitForText("Email not registered")

        val cm = app.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The real network info is kept so it can be restored once the offline case is done.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        app.enter(0, "demo@example.com"); app.press("Send Email")
        app.waitForText("No internet")
        app.press("OK")
        app.waitUntil("dialog closed") { !app.hasText("No internet") }
        // Dismissing the offline dialog must not set off the empty-field validation message.
        assertFalse(app.hasText("Registered Email cannot be empty."))
        shadowOf(cm).setActiveNetworkInfo(network)

        // The field still holds the email typed while offline, so pressing again sends it.
        app.press("Send Email"); app.waitForText("Check Your Email")
        app.clickText("Back to Login"); app.waitForTag("login_email")
    }
}
