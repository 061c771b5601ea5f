package com.valtavo.peach

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.peach.tasks.AppComponent
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.db.data.MainDatabase
import com.valtavo.peach.db.data.model.IpBundle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The locations screen over the saved list, refreshed from the stand-in API.
 * Coming back after a pick, the search field and the list agree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LocationsJobTest {
    @Test
    fun savedListThenRefreshSearchAndPickCity() {
        // A logged-in start sends no login, so only the list saved in the database shows at first.
        MainApp.shouldAutoLogin = false
        seedLogin("demo@example.com", "demo1234")
        val component = (RuntimeEnvironment.getApplication() as MainApp).getComponent() as AppComponent
        runBlocking { (component.dataStore.get() as core.AppDataStore).update { userType = "1"; userStatus = "1" } }
        val servers = (component.database.get() as MainDatabase).serverDao()
        servers.replaceAll(listOf(IpBundle(201, "127.0.0.1", "Oslo", "Norway", 47, 1, 0, "")))
        val api = "http://127.0.0.1:${TestApi.port}/"
        System.setProperty("peach.api.url", "http://127.0.0.1:1/")
        val app = AppDriver()
        app.waitForTag("connect_button")
        app.clickTag("rail_server")
        app.waitForText("Norway")
        app.clickTag("refresh")
        app.waitUntil("the failed refresh") {
            app.shownTexts().any { it.startsWith("Couldn't update the server list (") && it.endsWith("). Showing the saved list.") }
        }
        assertTrue(app.hasText("1 server"))

        System.setProperty("peach.api.url", api)
        app.clickTag("refresh")
        app.waitForText("Server list updated")
        app.waitForText("United States")
        assertTrue(app.hasText("Premium Locations") && app.hasText("2 servers") && app.hasText("Japan") && !app.hasText("Norway"))
        assertTrue("a premium account sees no lock", app.nodes().none {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Premium only")
        })
        assertEquals("the new list is saved", (101..108).toList(), servers.getAll().map { it.ipId }.sorted())
        app.type("search", "ger")
        app.waitUntil("search narrows") { app.hasText("Germany") && !app.hasText("Japan") }
        // A pick goes Home; coming back, the field still shows what the list is filtered by.
        app.clickText("Germany")
        app.waitForTag("city_104")
        app.clickTag("city_104")
        app.waitForTag("connect_button")
        // A refresh that ends while the user is away doesn't clear the filter.
        app.activity.loginViewModel().refreshLocations()
        app.waitUntil("the refresh ends") { app.activity.loginViewModel().locationsResult.value is ApiResult.Success<*> }
        app.clickTag("rail_server")
        app.waitForText("Germany")
        assertTrue(app.shownTexts().toString(), app.hasText("ger") && !app.hasText("Japan"))
        app.type("search", "")
        app.waitForText("Japan")
        app.clickText("United States")
        app.waitForTag("city_106")
        assertTrue(app.hasText("New York"))
        app.clickTag("city_106")
        app.waitForTag("connect_button")
        app.waitUntil("Dallas saved") { app.prefs().lastSelectedServerIpId == 106 }
        assertEquals("Dallas", app.activity.mainViewModel().selectedServer.value.ipName)
    }
}
