/*
 * Holds two tests. In the first, the network has INTERNET but not VALIDATED. BootReceiver must go
 * async and still be unfinished after 1.5 s, then finish within 5 s once VALIDATED is added. In
 * the second, a message written into the error holder's flow must appear as exactly one toast and
 * the flow must be reset to "".
 */
package com.valtavo.peach

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valtavo.peach.receiver.BootReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Home, locations and the VPN, driven through MainActivity against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeVpnJobsTest {
    @Test
    fun bootReceiverWaitsForValidatedNetworkThenFinishes() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        // This same caps instance gains VALIDATED later on, so the wait depends on capabilities
        // being read after that change.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        // single fails unless exactly one BootReceiver is registered for the boot action.
        val receiver = shadowOf(context).getReceiversForIntent(boot).single { it is BootReceiver }
        context.sendBroadcast(boot)
        // Running the main looper delivers the broadcast to onReceive.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // wentAsync means goAsync was called, so the receiver finishes later through its pending
        // result.
        assertTrue(shadowOf(receiver).wentAsync())
        // This future completes when the pending result is finished.
        val finished = shadowOf(shadowOf(receiver).originalPendingResult).future
        // A real sleep is needed because the waiting happens off the main looper.
        Thread.sleep(1500)
        assertFalse("still waiting without a validated network", finished.isDone)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // get throws if the result is not finished within 5 seconds, which fails the test.
        finished.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun queuedErrorShowsOnceAsToast() {
        val app = AppDriver()
        app.waitForTag("login_email")
        val before = ShadowToast.shownToastCount()
        app.activity.errorHolder().messages.value = "Server unreachable"
        app.idle(200)
        assertEquals("Server unreachable", ShadowToast.getTextOfLatestToast())
        // Once the message is shown, the holder is cleared to an empty string.
        assertEquals("", app.activity.errorHolder().messages.value)
        app.idle(200)
        // The cleared empty string does not produce a second toast.
        assertEquals(before + 1, ShadowToast.shownToastCount())
    }
}
