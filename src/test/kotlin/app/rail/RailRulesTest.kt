/*
 * Checks four rules without driving the UI: which rail entry a route selects, how stored
 * preference fields turn into the account card, how a protocol choice rewrites saved preferences,
 * and how the split tunnel keeps a separate package set for each mode in shared preferences. The
 * `account` helper builds a preferences message and passes it through RailAccount.fromPreferences,
 * so each assertion traces one input row to one card. Robolectric supplies the real Context and
 * SharedPreferences that the split tunnel test needs.
 */
package app.rail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.vpn.state.ProtocolPreferenceUpdater
import app.vpn.state.VpnProtocol
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.SplitTunnelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splittunnel.SplitTunnelMode

/** The rules the rail, settings and split tunnel rest on. */
@RunWith(RobolectricTestRunner::class)
class RailRulesTest {
    /**
     * Days and date default to empty. A null email leaves the user name unset, and the card then
     * reports an empty email, as the free-plan row below expects.
     */
    private fun account(type: String, status: String, days: String = "", date: String = "", email: String? = "a@b.c") =
        RailAccount.fromPreferences(
            PeachPreferences.newBuilder().setUserType(type).setUserStatus(status).setExpireInDays(days)
                .setValidityDate(date).apply { if (email != null) setCustomerUserName(email) }.build(),
        )

    @Test
    fun selectedRouteFollowsTheRouteAndSubScreensKeepSettings() {
        assertEquals("home", resolveSelectedRoute("home"))
        assertEquals("server", resolveSelectedRoute("server"))
        // Sub-screens reached from settings, such as split_tunnel and speed_test, map to
        // "settings" so that entry stays highlighted.
        assertEquals("settings", resolveSelectedRoute("split_tunnel"))
        assertEquals("settings", resolveSelectedRoute("speed_test"))
        // Routes outside the rail, and a null route, select nothing.
        assertNull(resolveSelectedRoute("payment"))
        assertNull(resolveSelectedRoute("login"))
        assertNull(resolveSelectedRoute(null))
    }

    @Test
    fun accountCardPlanAndDetail() {
        // When both are present, the day count wins over the date: type "1", status "1" and days
        // "12" give "Expires in 12 days".
        assertEquals(RailAccount("Premium", true, "a@b.c", "Expires in 12 days"), account("1", "1", "12", "2027-01-01"))
        assertEquals("blank days fall to the date", "Renews 2027-01-01", account("1", "1", " ", "2027-01-01").detail)
        // With no days and no date there is no detail line at all.
        assertNull(account("1", "1").detail)
        // Status "3" on type "1" gives a non-premium "Expired" card whose detail is fixed text,
        // even though days "5" were supplied.
        assertEquals(RailAccount("Expired", false, "a@b.c", "Premium has ended"), account("1", "3", "5"))
        // Type "3" gives neither a day count nor a detail, even with days "5".
        assertEquals(RailAccount("Free plan", false, "", null), account("3", "1", "5", email = null))
        assertEquals("type 3 is never expired premium", "Free plan", account("3", "3").planLabel)
        assertEquals("no type is free", "Free plan", account("", "1").planLabel)
    }

    @Test
    fun protocolChoiceResetsTheServerAndKeepsTheRest() {
        val saved = PeachPreferences.newBuilder().setLastSelectedServerIpId(104).setSelectedProtocol(1)
            .setCustomerUserName("a@b.c").setIsAutoConnect(true).build()
        // Switching from protocol 1 to OpenConnect stores 2 and resets the saved server id from
        // 104 to 0. The user name and auto-connect are carried over unchanged.
        val updated = ProtocolPreferenceUpdater(saved, VpnProtocol.OpenConnect)
        assertEquals(2, updated.selectedProtocol)
        assertEquals(0, updated.lastSelectedServerIpId)
        assertEquals("a@b.c", updated.customerUserName)
        assertEquals(true, updated.isAutoConnect)
    }

    @Test
    fun splitTunnelKeepsChosenAppsPerModeAndToggles() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val stored = context.getSharedPreferences("split_tunnel", Context.MODE_PRIVATE)
        // The model reads and writes the "split_tunnel" preferences fetched above.
        val model = SplitTunnelViewModel(context)
        // Toggling adds a package that is absent and removes one that is present. a.one goes in
        // and comes out again, so only a.two is saved.
        model.togglePackage("a.one"); model.togglePackage("a.two"); model.togglePackage("a.one")
        assertEquals(setOf("a.two"), stored.getStringSet("excluded_packages", null))
        model.setMode(SplitTunnelMode.ONLY)
        // excludedPackages always shows the set of the current mode, whatever that mode is named.
        assertEquals("the other mode starts with its own set", emptySet<String>(), model.excludedPackages.value)
        model.togglePackage("b.one")
        assertEquals(setOf("b.one"), stored.getStringSet("included_packages", null))
        // Writing the ONLY set leaves the EXCLUDE set untouched.
        assertEquals(setOf("a.two"), stored.getStringSet("excluded_packages", null))
        // A new model on the same context reloads the saved mode together with that mode's set.
        assertEquals(setOf("b.one"), SplitTunnelViewModel(context).excludedPackages.value)
        assertEquals(SplitTunnelMode.ONLY, SplitTunnelMode.fromStored(stored.getString("mode", null)))
        assertEquals("unknown stored mode reads as exclude", SplitTunnelMode.EXCLUDE, SplitTunnelMode.fromStored("x"))
    }
}
