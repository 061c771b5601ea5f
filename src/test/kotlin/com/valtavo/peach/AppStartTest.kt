/*
 * Boots the whole app under Robolectric with a landscape TV configuration. It waits until the
 * login screen's email, password and submit tags exist, then draws the window's decor view into a
 * bitmap and writes it out as a PNG.
 */
package com.valtavo.peach

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The start: MainApp and MainActivity boot against the stand-in API; the first screen is saved as target/start.png. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AppStartTest {
    @Test
    fun newUserSeesLoginScreen() {
        val app = AppDriver()
        app.waitForTag("login_email")
        check(app.hasTag("login_password") && app.hasTag("login_submit"))
        // Extra idle time lets pending frames settle before the capture.
        app.idle(500)
        val view = app.activity.window.decorView
        // The bitmap takes the decor view's size, which is only known once layout has run.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
