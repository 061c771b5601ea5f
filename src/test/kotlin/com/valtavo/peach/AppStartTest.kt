package com.valtavo.peach

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun newUserSeesLoginScreen() {
        val app = AppDriver()
        app.waitForTag("login_email")
        check(app.hasTag("login_password") && app.hasTag("login_submit"))
    }
}
