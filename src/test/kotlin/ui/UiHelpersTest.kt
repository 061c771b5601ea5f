/*
 * Checks helpers for corner shapes, bring-into-view, theme tokens, SQLite statements, parenthesis
 * matching and dispose actions under Robolectric, against the real Compose, AndroidX and SQLite
 * libraries. Each test builds its own fixtures and checks them with JUnit asserts. The theme test
 * is the only one that changes shared global state, and it restores that state in a finally block.
 * The bring-into-view test must idle the main looper before it reads the placed child's
 * coordinates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui

import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.rail.CallbackList
import app.rail.DisposeAction
import app.rail.Listener
import app.ui2.matchesParenthesized
import app.ui2.toBounds
import db.sqlite.DatabaseEventMapping
import db.sqlite.FrameworkSQLiteStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.owner.ComposeRootView
import ui.owner.bringChild
import ui.shape.AbsoluteCornerSize
import ui.shape.PercentCornerSize
import ui.theme.ColorSchemeProvider
import ui.theme.ColorSchemeTokens
import ui.theme.TextStyleTokens

/** ui.shape, ui.owner, ui.theme, db.sqlite, app.ui2 and app.rail helpers against the real libraries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiHelpersTest {

    @Test
    fun cornerSizesRoundComposeShapes() {
        // Builds a real RoundedCornerShape at density 2 and reads back the top-left radius in
        // pixels, so each corner size is checked through Compose's own outline code.
        fun radius(corner: ui.shape.CornerSize, size: Size) =
            (RoundedCornerShape(corner).createOutline(size, LayoutDirection.Ltr, Density(2f)) as Outline.Rounded).roundRect.topLeftCornerRadius.x
        // An absolute size of 4 becomes 4 × 2 = 8 pixels at density 2, whatever the shape size, as
        // the next line confirms with a 300×20 shape.
        assertEquals(8f, radius(AbsoluteCornerSize(4f), Size(100f, 100f)))
        assertEquals(8f, radius(AbsoluteCornerSize(4f), Size(300f, 20f)))
        // 25 percent of the smaller side: min(200, 400) = 200 gives 50, and min(400, 100) = 100
        // gives 25.
        assertEquals(50f, radius(PercentCornerSize(25f), Size(200f, 400f)))
        assertEquals(25f, radius(PercentCornerSize(25f), Size(400f, 100f)))
        assertEquals(AbsoluteCornerSize(4f), AbsoluteCornerSize(4f))
        assertEquals(AbsoluteCornerSize(4f).hashCode(), AbsoluteCornerSize(4f).hashCode())
        // Equality is expected to tell signed zeros apart, so 0 and -0 percent are not equal.
        assertFalse(PercentCornerSize(0f) == PercentCornerSize(-0f))
        // 100 is the top of the accepted range and must not throw; just below 0 and just above 100
        // must throw IllegalArgumentException.
        PercentCornerSize(100f)
        for (bad in listOf(-1f, 100.5f)) {
            try { PercentCornerSize(bad); throw AssertionError("accepted $bad") } catch (e: IllegalArgumentException) {}
        }
    }

    /** Puts a ComposeRootView into a real composition, as its modifier node. */
    private class RootElement(val node: ComposeRootView) : ModifierNodeElement<ComposeRootView>() {
        /**
         * Returns the very node the test holds, so the composition attaches that instance and the
         * test can query it afterwards.
         */
        override fun create() = node
        override fun update(node: ComposeRootView) {}
        /**
         * Identity-based hashCode and equals make each element distinct, so Compose never treats
         * two elements as the same.
         */
        override fun hashCode() = System.identityHashCode(node)
        override fun equals(other: Any?) = other === this
    }

    /** The responder a ComposeRootView is made for; the requests tested here never reach it. */
    @OptIn(ExperimentalFoundationApi::class)
    private val responder = object : BringIntoViewResponder {
        override fun calculateRectForParent(localRect: androidx.compose.ui.geometry.Rect) = localRect
        override suspend fun bringChildIntoView(localRect: () -> androidx.compose.ui.geometry.Rect?) {}
    }

    @Test
    fun bringIntoViewAsksTheHostViewForTheChildRect() {
        // The host FrameLayout records every rectangle it is asked to show and copies it, because
        // the caller may reuse the Rect it passes.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val requested = mutableListOf<Rect>()
        val host = object : FrameLayout(activity) {
            override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
                requested += Rect(rectangle)
                return true
            }
        }
        val root = ComposeRootView(responder)
        var child: LayoutCoordinates? = null
        host.addView(ComposeView(activity).apply {
            setContent {
                // The outer box sits 100 pixels down and carries the root node; the child sits at
                // (20, 30) pixels inside it, and onPlaced captures its coordinates.
                Box(Modifier.offset { IntOffset(0, 100) }.size(300.dp).then(RootElement(root))) {
                    Box(Modifier.offset { IntOffset(20, 30) }.size(10.dp).onPlaced { child = it })
                }
            }
        })
        activity.setContentView(host)
        // Runs the pending composition and layout, so child is set before the next line reads it
        // with !!.
        shadowOf(Looper.getMainLooper()).idle()
        val childNode = n0.r_2(child!!)
        val rect: () -> Z.d_2? = { Z.d_2(0f, 0f, 10f, 10f) }
        // A local rect (0, 0, 10, 10) on the child, shifted by the child's (20, 30) offset, gives
        // (20, 30, 30, 40) relative to the root.
        assertEquals(Z.d_2(20f, 30f, 30f, 40f), ComposeRootView.computeTargetRect(root, childNode, rect))
        // A provider that returns null gives no target, and so does a root that was never attached
        // to the composition.
        assertNull(ComposeRootView.computeTargetRect(root, childNode) { null })
        assertNull(ComposeRootView.computeTargetRect(ComposeRootView(responder), childNode, rect))
        runBlocking { root.bringChild(childNode, rect) }
        // The host sees the rect in its own space: the root's extra 100-pixel offset turns top 30
        // into 130 and bottom 40 into 140.
        assertEquals(listOf(Rect(20, 130, 30, 140)), requested)
    }

    @Test
    fun themeTokensFollowTheSwitchAndTheRealTypes() {
        // isDarkTheme is global state, so its value is saved here and restored in finally, even
        // when an assert fails.
        val dark = ColorSchemeProvider.isDarkTheme.value
        try {
            ColorSchemeProvider.isDarkTheme.value = false
            assertSame(ColorSchemeTokens.lightColors, ColorSchemeProvider.currentColorScheme())
            ColorSchemeProvider.isDarkTheme.value = true
            assertSame(ColorSchemeTokens.darkColors, ColorSchemeProvider.currentColorScheme())
        } finally {
            ColorSchemeProvider.isDarkTheme.value = dark
        }
        // Colors are compared as ARGB ints, which checks the resolved color rather than the Color
        // wrapper.
        assertEquals(0xFFEDEDED.toInt(), ColorSchemeTokens.lightColors.backgroundColor.toArgb())
        assertEquals(0xFF121212.toInt(), ColorSchemeTokens.darkColors.backgroundColor.toArgb())
        assertEquals(Color(0x2E000000), ColorSchemeTokens.lightColors.scrim)
        val title = TextStyleTokens.titleLarge.style
        // titleLarge is expected to be 22sp in size, with -0.4sp letter spacing and a 28sp line
        // height.
        assertEquals(listOf(22.sp, (-0.4).sp, 28.sp), listOf(title.fontSize, title.letterSpacing, title.lineHeight))
        assertEquals(TextUnit.Unspecified, TextStyleTokens.titleMedium.style.letterSpacing)
        assertEquals(androidx.compose.ui.text.font.FontWeight.SemiBold, title.fontWeight)
    }

    @Test
    fun sqliteStatementInsertsAndUpdates() {
        // A null path opens an in-memory database that is gone once it is closed.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t(id INTEGER PRIMARY KEY, v TEXT UNIQUE, n INTEGER)")
        val insert = FrameworkSQLiteStatement(db.compileStatement("INSERT OR IGNORE INTO t(v, n) VALUES (?, ?)"))
        insert.bindString(1, "a"); insert.bindLong(2, 5)
        assertEquals(1L, insert.executeInsert())
        // Running the same bindings again hits the UNIQUE constraint on v, and OR IGNORE turns
        // that into no row, reported as -1.
        assertEquals(-1L, insert.executeInsert())
        insert.clearBindings(); insert.bindString(1, "b"); insert.bindNull(2)
        // After clearBindings, "b" with a null n is inserted as the second row, with row id 2.
        assertEquals(2L, insert.executeInsert())
        val update = FrameworkSQLiteStatement(db.compileStatement("UPDATE t SET n = ? WHERE n IS NULL OR n < ?"))
        update.bindDouble(1, 9.0); update.bindLong(2, 9)
        // Row "a" (n = 5 < 9) and row "b" (n is null) both match. Once both hold 9, the second run
        // matches neither row, because 9 < 9 is false.
        assertEquals(2, update.executeUpdateDelete())
        assertEquals(0, update.executeUpdateDelete())
        insert.close(); update.close(); db.close()
        // Asserts the whole event mapping table, element by element.
        assertArrayEquals(intArrayOf(1, 2, 3, 4, 5), DatabaseEventMapping.`$SwitchMap$db$sqlite$DatabaseEvent`)
    }

    @Test
    fun matchesParenthesizedStripsOneBalancedLayer() {
        assertTrue(matchesParenthesized("a", "a"))
        // One balanced outer pair is stripped and the surrounding spaces are trimmed; only a
        // single layer comes off, so "((a))" matches "(a)" but not "a".
        assertTrue(matchesParenthesized("( a )", "a"))
        assertTrue(matchesParenthesized("((a))", "(a)"))
        assertFalse(matchesParenthesized("((a))", "a"))
        // "(a)(b)" starts and ends with parentheses, but they are not one pair, so nothing is
        // stripped.
        assertFalse(matchesParenthesized("(a)(b)", "a)(b"))
        assertFalse(matchesParenthesized("(a", "a"))
        assertFalse(matchesParenthesized("a)", "a"))
        assertFalse(matchesParenthesized("", "a"))
        // A null expected value never matches.
        assertFalse(matchesParenthesized("(a)", null))
        // toBounds keeps the four inset values in the same order.
        assertEquals(x.InsetsValues(1, 2, 3, 4), androidx.core.graphics.Insets.of(1, 2, 3, 4).toBounds())
    }

    @Test
    fun disposeActionsUndoTheirRegistrations() {
        val list = CallbackList()
        val first = object : Listener {}
        val second = object : Listener {}
        // first is registered twice, so the disposal below shows how many entries it removes.
        list.callbacks.addAll(listOf(first, second, first))
        // Only the first occurrence of first goes, which leaves [second, first]. Disposing a
        // listener that was never added changes nothing.
        DisposeAction(0, list, first).dispose()
        DisposeAction(0, list, object : Listener {}).dispose()
        assertEquals(listOf(second, first), list.callbacks)

        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        // The Unconfined dispatcher starts collecting at once, so every emission is seen
        // synchronously before the scope is cancelled.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { source.interactions.collect { seen += it } }
        val press = PressInteraction.Press(Offset.Zero)
        val held = mutableStateOf<PressInteraction.Press?>(press)
        // The first dispose emits a Cancel for the held press and clears it. The second finds null
        // and emits nothing, which is why seen holds exactly one interaction.
        DisposeAction(1, held, source).dispose()
        DisposeAction(1, held, source).dispose()
        scope.cancel()
        assertSame(press, (seen.single() as PressInteraction.Cancel).press)
        assertNull(held.value)

        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks, so the registry can be used directly in
            // the test.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val observer = LifecycleEventObserver { _, _ -> }
        owner.lifecycle.addObserver(observer)
        DisposeAction(2, owner, observer).dispose()
        assertEquals(0, owner.lifecycle.observerCount)

        val holder = z.D_2()
        // Kind 10 is expected to leave the passed value in the holder's list c.
        DisposeAction(10, holder, "entry").dispose()
        assertEquals(listOf("entry"), holder.c)
    }
}
