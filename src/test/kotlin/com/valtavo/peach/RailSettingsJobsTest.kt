/*
 * Drives the navigation rail, Settings and the split-tunnel screen from MainActivity. loggedIn
 * reaches the rail whether or not a login screen appears, and fills the text fields in the order
 * of their SetText action. waitLaidOut forces measure and layout on every compose root before each
 * check, so lazy list items exist in the semantics tree. The split-tunnel test installs two
 * launcher apps and turns on always-on lockdown before the app starts, then checks listing,
 * filtering, search, the values saved in the split_tunnel SharedPreferences, and the summary back
 * in Settings.
 */
package com.valtavo.peach

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rail, settings and split tunnel, driven from MainActivity as a user does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class RailSettingsJobsTest {
    /**
     * Set before each test, ahead of any AppDriver.
     */
    @Before fun fresh() { MainApp.shouldAutoLogin = true }

    /** Starts the app logged in as the premium demo user (logging in when the login screen shows). */
    private fun loggedIn(): AppDriver {
        val app = AppDriver()
        // Either the login screen or the rail may come first; the branch below handles the login
        // case.
        app.waitUntil("login or home") { app.hasTag("login_email") || app.hasTag("rail") }
        if (app.hasTag("login_email")) {
            // Text fields are found by their SetText action in tree order: the first is the email,
            // the second the password.
            val fields = app.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("demo@example.com"))
            fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("demo1234"))
            // idle lets the entered text settle before submit is clicked.
            app.idle()
            app.clickTag("login_submit")
        }
        app.waitForTag("rail")
        return app
    }

    /**
     * Blocks until the preferences flow gives its first value, which is the current stored state.
     */
    private fun AppDriver.prefs() = runBlocking { activity.repository().preferencesFlow.first() }
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    /** Lays the compose views out (as a device frame does) before each check, so lazy lists show their items. */
    private fun AppDriver.waitLaidOut(what: String, check: () -> Boolean) {
        // Walks the view tree depth first and collects every compose root.
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
        // Layout runs on every poll, so items that a state change brings into a lazy list are
        // present before check reads the tree.
        waitUntil(what) { roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }; check() }
    }
    private fun AppDriver.hasTagPrefix(prefix: String) =
        nodes().any { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true }

    @Test
    fun railOpensRoutesAndShowsTheAccount() {
        val app = loggedIn()
        app.waitForText("Premium")
        // The day count isn't fixed here, so only the shape of the text is checked.
        assertTrue(app.hasText("demo@example.com") && app.shownTexts().any { it.startsWith("Expires in ") && it.endsWith(" days") })
        app.clickTag("rail_server")
        // Any country_ tag shows that the server list loaded at least one location.
        app.waitUntil("locations") { app.hasTagPrefix("country_") }
        app.clickTag("rail_settings")
        app.waitForTag("settings")
        app.clickTag("rail_home")
        app.waitForTag("connect_button")
    }

    @Test
    fun splitTunnelListsSearchesAndStoresChosenApps() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pm = shadowOf(context.packageManager)
        // Installs two launchable apps: Chat as a user app and Tuner flagged FLAG_SYSTEM, so the
        // system-apps toggle has one of each to act on.
        for ((pkg, label, system) in listOf(Triple("com.example.chat", "Chat", false), Triple("com.example.tuner", "Tuner", true))) {
            val appInfo = ApplicationInfo().apply { packageName = pkg; flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0 }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = appInfo })
            // Registering each app under MAIN with the LAUNCHER category makes it appear in a
            // query for launchable apps.
            pm.addResolveInfoForIntent(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply { nonLocalizedLabel = label; activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo } },
            )
        }
        // Written before the app starts, so the split-tunnel screen can show the lockdown warning.
        Settings.Secure.putInt(context.contentResolver, "always_on_vpn_lockdown", 1)
        val app = loggedIn()
        app.clickTag("rail_settings")
        app.waitForTag("settings_split_tunnel")
        app.clickTag("settings_split_tunnel")
        // Both apps are listed before the system toggle is used.
        app.waitLaidOut("apps listed") { app.hasTag("split_app_com.example.tuner") }
        assertTrue(app.hasTag("split_app_com.example.chat"))
        assertTrue("lockdown shown", app.hasText("Always-on VPN blocks connections without VPN: apps left out of the tunnel will have no network."))
        // The toggle hides system apps, so Tuner leaves the list.
        app.clickTag("split_system_apps")
        app.waitLaidOut("system app hidden") { !app.hasTag("split_app_com.example.tuner") }
        // On this screen, the search field is the first node with a SetText action.
        val search = app.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // A query that matches no app hides Chat; part of its label brings it back.
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("zzz")); app.idle()
        app.waitLaidOut("search filters") { !app.hasTag("split_app_com.example.chat") }
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("cha")); app.idle()
        app.waitLaidOut("search finds") { app.hasTag("split_app_com.example.chat") }
        // Only mode, then Chat, then enabling gives the three stored values checked below.
        app.clickTag("split_mode_only")
        app.clickTag("split_app_com.example.chat")
        app.clickTag("split_enabled")
        // Read from SharedPreferences directly, so the check is on what was written rather than on
        // what is shown.
        val stored = context.getSharedPreferences("split_tunnel", Context.MODE_PRIVATE)
        assertEquals("only", stored.getString("mode", null))
        assertEquals(setOf("com.example.chat"), stored.getStringSet("included_packages", null))
        assertTrue(stored.getBoolean("enabled", false))
        // Back returns to Settings, whose summary gives the mode and the number of chosen apps;
        // the split_tunnel screen is gone.
        app.activity.onBackPressedDispatcher.onBackPressed(); app.idle()
        app.waitForText("On \u00b7 only 1 chosen apps use the VPN")
        assertFalse(app.hasTag("split_tunnel"))
    }
}
