/*
 * Saves credentials and counts the login requests logged for that account, then boots the app. It
 * waits for home's connect button, plus a second of idle to catch any repeated request, and
 * expects the count to have risen by exactly one.
 */
package com.valtavo.peach

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A start with saved credentials logs in by itself (MainApp.shouldAutoLogin) and shows home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AutoLoginJobTest {
    @Test
    fun savedCredentialsLogInOnceAndShowHome() {
        // The bare ServerLog expression initializes that object before anything is counted.
        ServerLog; MainApp.shouldAutoLogin = true
        seedLogin("free@example.com", "free1234")
        val logins = ServerLog.count("login free@example.com")
        val app = AppDriver()
        app.waitForTag("connect_button")
        app.idle(1000)
        assertEquals("exactly one login request", logins + 1, ServerLog.count("login free@example.com"))
        assertTrue("complete saved credentials keep auto-login on", MainApp.shouldAutoLogin)
    }
}
