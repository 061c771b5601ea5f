package com.valtavo.peach

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With auto-login off, a start whose saved preferences say logged in goes home without a login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartRouteJobTest {
    @Test
    fun loggedInStartGoesHomeWithoutLogin() {
        ServerLog; MainApp.shouldAutoLogin = false
        seedLogin("demo@example.com", "demo1234")
        val logins = ServerLog.count("login ")
        val app = AppDriver()
        app.waitForTag("connect_button")
        app.idle(500)
        assertEquals(logins, ServerLog.count("login "))
    }
}
