package com.valtavo.peach

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.content.ComponentName
import android.content.Intent
import com.valtavo.peach.service.OpenVpnService
import com.valtavo.peach.ui.screens.GrantPermissionsActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import com.valtavo.peach.datastore.PeachPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration

/**
 * Starts the stand-in API server (stubs/apiserver) once per test JVM and points the app at it: the
 * shipped data file plus the tests' users ([USERS]: the paid demo@example.com).
 */
object TestApi {
    const val USERS = "src/test/resources/apiserver/test-users.json"
    val port: Int by lazy {
        val port = ServerSocket(0).use { it.localPort }
        apiserver.ApiServer.main(arrayOf(port.toString(), "stubs/apiserver/data.json", USERS))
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
    init { TestApi.port; freshComposeDispatcher() }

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
    fun shownTexts(): List<String> = nodes().flatMap { it.texts() }
    fun hasTag(tag: String) = tagged(tag) != null

    /**
     * Idles the main looper (letting IO threads finish) until [check] holds, or fails. The compose
     * views are laid out before each check, as a device frame does, so lazy lists show their items.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun waitUntil(what: String, timeoutMs: Long = 15_000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (run { composeRoots().forEach { it.measureAndLayoutForTest() }; !check() }) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; showing: ${shownTexts()}")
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
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val n = (tagged(tag)!!.all() + generateSequence(tagged(tag)!!) { it.parent }).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle()
    }
}

/** What the stand-in API prints: the mails it sends ("mail to <user>: ...") and logins. */
internal object ServerLog {
    val lines = CopyOnWriteArrayList<String>()
    init {
        val out = System.out
        System.setOut(object : PrintStream(out, true) {
            override fun println(x: String?) { if (x != null) lines += x; super.println(x) }
        })
    }
    fun count(prefix: String) = lines.count { it.startsWith(prefix) }
    /** The last 6-digit code mailed to [user]. */
    fun token(user: String) = lines.last { it.startsWith("mail to $user:") }.takeLast(6)
}

/** POSTs [json] to the stand-in API and returns its response_code. */
internal fun serverCode(path: String, json: String): Int {
    val c = URL("http://127.0.0.1:${TestApi.port}/$path").openConnection() as HttpURLConnection
    c.requestMethod = "POST"; c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(json.toByteArray()) }
    val body = c.inputStream.bufferedReader().readText()
    return Regex("\"response_code\"\\s*:\\s*(\\d+)").find(body)!!.groupValues[1].toInt()
}

/** The editable text fields on screen, in order. */
internal fun AppDriver.fields(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
internal fun AppDriver.enter(index: Int, text: String) { fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); idle() }
/** Presses the keyboard's action key (Done/Next) on field [index]. */
internal fun AppDriver.imeAction(index: Int) { fields()[index].config[SemanticsActions.OnImeAction].action!!.invoke(); idle() }
/** Clicks the button showing [text] (not a title with the same words). */
internal fun AppDriver.press(text: String) {
    val clickable = { n: SemanticsNode -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
    nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOf(clickable).config[SemanticsActions.OnClick].action!!.invoke(); idle()
}
/** An OpenVpnService that the app's bindService reaches, as the device's would. */
internal fun boundOpenVpnService(): OpenVpnService {
    val service = Robolectric.buildService(OpenVpnService::class.java).create().get()
    val application = RuntimeEnvironment.getApplication()
    shadowOf(application).setComponentNameAndServiceForBindService(
        ComponentName(application, OpenVpnService::class.java),
        service.onBind(Intent(OpenVpnService.START_SERVICE)),
    )
    return service
}
/** Runs the GrantPermissionsActivity the app starts and hands the service start it sends to [service]. */
internal fun AppDriver.startSession(service: OpenVpnService): GrantPermissionsActivity {
    val application = RuntimeEnvironment.getApplication()
    var grant: Intent? = null
    waitUntil("GrantPermissionsActivity") {
        grant = shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == GrantPermissionsActivity::class.java.name } ?: grant
        grant != null
    }
    val permissions = Robolectric.buildActivity(GrantPermissionsActivity::class.java, grant).setup().get()
    service.onStartCommand(generateSequence { shadowOf(application).nextStartedService }.first { it.hasExtra(application.packageName + ".UUID") }, 0, 1)
    return permissions
}
/** Stores [user]/[password] as logged in (or not) in the app's preferences before any screen starts. */
internal fun seedLogin(user: String, password: String, loggedIn: Boolean = true) = runBlocking {
    val app = org.robolectric.RuntimeEnvironment.getApplication() as MainApp
    ((app.getComponent() as app.peach.tasks.AppComponent).dataStore.get() as core.AppDataStore)
        .update { isLoggedIn = loggedIn; customerUserName = user; this.password = password }
}
internal fun AppDriver.prefs(): PeachPreferences = runBlocking { activity.repository().preferencesFlow.first() }
internal fun AppDriver.back() { activity.onBackPressedDispatcher.onBackPressed(); idle() }
internal fun AppDriver.logIn(email: String, password: String) {
    waitForTag("login_email"); enter(0, email); enter(1, password); clickTag("login_submit")
}
/** Signs up [email] through the sign-up screen and waits for the verification screen. */
internal fun AppDriver.signUp(email: String, password: String = "secret12", confirm: String = password) {
    waitForTag("login_email"); clickText("Create a Free Account"); waitForText("Create Account")
    enter(0, email); enter(1, password); enter(2, confirm); press("Create Account")
}

/**
 * Compose keeps one main-thread dispatcher per process, made with the first test's Choreographer.
 * Robolectric gives each test a new Choreographer and empties the main looper, which can drop the
 * message the dispatcher has scheduled: its flags then say "scheduled" forever and nothing that
 * waits on it (the snapshot observer, recompositions) runs again. Points it at this test's
 * Choreographer and looper, clears the flags and schedules what is still queued.
 */
private fun freshComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
    fun set(target: Any, name: String, value: Any) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
    val choreographer = android.view.Choreographer.getInstance()
    synchronized(main.javaClass.getDeclaredField("lock").apply { isAccessible = true }.get(main)) {
        set(main, "choreographer", choreographer)
        set(main.frameClock, "choreographer", choreographer)
        set(main, "handler", android.os.Handler.createAsync(Looper.getMainLooper()))
        set(main, "scheduledTrampolineDispatch", false)
        set(main, "scheduledFrameDispatch", false)
    }
    main.dispatch(kotlin.coroutines.EmptyCoroutineContext) {}
}
