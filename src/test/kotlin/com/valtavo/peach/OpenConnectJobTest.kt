package com.valtavo.peach

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.service.OpenVpnService
import com.valtavo.peach.ui.screens.GrantPermissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/** Issue 6, part 3: a type-3 server connects through OpenVpnService and its status reaches home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class OpenConnectJobTest {
    @Test
    fun connectsThroughTheServiceAndStops() {
        MainApp.shouldAutoLogin = true
        val service = Robolectric.buildService(OpenVpnService::class.java).create().get()
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, OpenVpnService::class.java),
            service.onBind(Intent(OpenVpnService.START_SERVICE)),
        )
        val app = AppDriver()
        app.logIn("demo@example.com", "demo1234")
        app.waitForTag("connect_button")
        app.activity.mainViewModel().ipBundleState.value = ServerCatalog.find(104)!!
        app.waitForText("Berlin, Germany")
        assertTrue(app.hasText("OpenConnect"))
        app.clickTag("connect_button")
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        var grant: Intent? = null
        app.waitUntil("GrantPermissionsActivity") {
            grant = shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == GrantPermissionsActivity::class.java.name } ?: grant
            grant != null
        }
        val permissions = Robolectric.buildActivity(GrantPermissionsActivity::class.java, grant).setup().get()
        assertTrue(permissions.isFinishing)
        val start = generateSequence { shadowOf(application).nextStartedService }.first { it.hasExtra(application.packageName + ".UUID") }
        service.onStartCommand(start, 0, 1)
        app.waitForText("Disconnect")
        assertEquals(OpenVpnService.STATE_CONNECTED, service.connectionState)
        assertTrue(app.hasText("Berlin") && app.hasText("0 B"))
        app.clickText("Disconnect")
        app.waitForText("Connect VPN")
        assertEquals(OpenVpnService.STATE_DISCONNECTED, service.connectionState)
    }
}
