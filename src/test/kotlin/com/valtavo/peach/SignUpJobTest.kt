/*
 * Walks sign-up through MainActivity. An empty form and mismatched passwords are refused without
 * any request. An already registered email is refused by the API. A fresh email is created, sent a
 * new code, and verified with the token read from ServerLog. login() checks the account's state by
 * the API's response code at each step.
 */
package com.valtavo.peach

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.valtavo.peach.api.ApiResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing up, then verifying with a resent code, from MainActivity against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SignUpJobTest {
    @Test
    fun refusalsThenSignUpAndVerifyWithResentCode() {
        // Naming the ServerLog object forces its initialisation before the first mail count.
        ServerLog; MainApp.shouldAutoLogin = true
        // nanoTime makes the email unique per run, so the account can't exist beforehand.
        val email = "t5-${System.nanoTime()}@example.com"
        // Returns the response code of a login with this email. The asserts below expect 401
        // before it exists, 100 once created but unverified, and 200 after verifying.
        fun login() = serverCode("api/login", """{"username":"$email","password":"secret12"}""")
        val app = AppDriver()
        val mails = ServerLog.count("mail to ")
        app.signUp("", "")
        app.waitForText("Check your email and make sure both passwords match.")
        app.enter(0, email); app.enter(1, "secret12"); app.enter(2, "secret13"); app.press("Create Account")
        // A fixed sleep, then idle, gives any request time to start; session still being None
        // shows none was sent.
        Thread.sleep(300); app.idle()
        assertTrue("refused forms send nothing", app.activity.loginViewModel().session.value is ApiResult.None)
        assertEquals(401, login())
        assertEquals(mails, ServerLog.count("mail to "))

        // Field 0 is the email and field 2 the confirmation; matching field 1 leaves the email as
        // the only reason to refuse.
        app.enter(0, "demo@example.com"); app.enter(2, "secret12"); app.press("Create Account")
        app.waitForText("This email is already registered")

        app.enter(0, email); app.press("Create Account")
        app.waitForText("Verify Your Email")
        assertEquals("created, not yet verified", 100, login())
        val sentBefore = ServerLog.count("mail to $email")
        app.clickText("Send a New Code")
        app.waitUntil("a new code") { ServerLog.count("mail to $email") > sentBefore }
        app.waitForText("A new code was sent to your email")
        // The token mailed to this address goes into field 1.
        app.enter(1, ServerLog.token(email)); app.clickText("Verify")
        app.waitForTag("login_email")
        assertEquals(200, login())
    }
}
