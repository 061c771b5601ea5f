/*
 * Logs in with a free account and opens the server list from the rail. Locks are checked by
 * counting nodes whose content description contains "Premium only", once across the whole screen
 * and once inside Tokyo's city entry. A locked city only shows a toast, while a free city found
 * through search connects and can be disconnected.
 */
package com.valtavo.peach

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** A free-plan account sees premium places locked, is told so there, and connects to a free server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class FreePlanJobTest {
    /**
     * A node with no content description counts as an empty string and never matches.
     */
    private fun badges(nodes: List<SemanticsNode>) =
        nodes.count { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Premium only") }
    /**
     * Flattens a node and all its descendants, the node first, so badges can be counted within one
     * subtree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun freeUserIsToldOfPremiumPlacesAndConnectsToAFreeOne() {
        MainApp.shouldAutoLogin = true
        // With consent already reported as held, connecting needs no prompt.
        ShadowVpnService.setPrepareResult(null)
        val app = AppDriver()
        app.logIn("free@example.com", "free1234")
        app.waitForTag("connect_button")
        app.clickTag("rail_server")
        app.waitForText("Japan")
        // Across every node on the screen there are exactly 4 locks, one for each premium country.
        assertEquals("every premium country is locked", 4, badges(app.nodes()))
        app.clickText("Japan")
        app.waitForTag("city_107")
        // Scoped to the city_107 subtree, exactly one lock is found.
        assertEquals("Tokyo is locked too", 1, badges(app.tagged("city_107")!!.all()))
        app.clickTag("city_107")
        app.waitUntil("the premium-only message") { ShadowToast.getTextOfLatestToast() == "Please select a free server" }
        // city_107 is still present, so the tap neither connected nor navigated away.
        assertTrue("nothing connects; the list stays", app.hasTag("city_107"))

        app.back()
        app.waitForTag("search")
        app.type("search", "London")
        app.waitForText("United Kingdom")
        app.clickText("United Kingdom")
        app.waitForTag("city_108")
        // City 108 is selectable on the free plan, so the tap connects.
        app.clickTag("city_108")
        app.waitForText("Disconnect")
        assertTrue(app.hasText("Connected") && app.hasText("London"))
        app.clickText("Disconnect")
        app.waitForText("Connect VPN")
        assertTrue(app.hasText("Not Connected"))
    }
}
