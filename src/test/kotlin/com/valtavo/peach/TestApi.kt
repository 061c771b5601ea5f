package com.valtavo.peach

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

/** Starts the stand-in API server (stubs/apiserver) once per test JVM and points the app at it. */
object TestApi {
    val port: Int by lazy {
        val port = ServerSocket(0).use { it.localPort }
        apiserver.ApiServer.main(arrayOf(port.toString(), "stubs/apiserver/data.json"))
        System.setProperty("peach.api.url", "http://127.0.0.1:$port/")
        port
    }
}

/**
 * Runs MainActivity as the device does (its own composition on the main looper) and reads its
 * Compose semantics tree: finds nodes by test tag or text, clicks and types through semantics
 * actions.
 */
class AppDriver {
    init { TestApi.port }

    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun root(): View = activity.window.decorView

    private fun composeRoots(v: View = root()): List<ViewRootForTest> = when {
        v is ViewRootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Dialogs (AlertDialog) have their own windows: their roots are read too.
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        (composeRoots() + dialogs.flatMap { composeRoots(it.window!!.decorView) }).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text)

    fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    fun withText(text: String) = nodes().firstOrNull { n -> n.texts().any { it == text } }
    fun hasText(text: String) = withText(text) != null
    fun hasTag(tag: String) = tagged(tag) != null

    /** Idles the main looper (letting IO threads finish) until [check] holds, or fails. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; showing: ${nodes().flatMap { it.texts() }}")
            idle(); Thread.sleep(10)
        }
    }

    fun waitForTag(tag: String) = waitUntil("tag $tag") { hasTag(tag) }
    fun waitForText(text: String) = waitUntil("text '$text'") { hasText(text) }

    private fun clickable(n: SemanticsNode): SemanticsNode =
        generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: n

    fun clickTag(tag: String) { clickable(tagged(tag)!!).config[SemanticsActions.OnClick].action!!.invoke(); idle() }
    fun clickText(text: String) { clickable(withText(text)!!).config[SemanticsActions.OnClick].action!!.invoke(); idle() }
    fun type(tag: String, text: String) {
        val n = generateSequence(tagged(tag)!!) { it.parent }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle()
    }
}
