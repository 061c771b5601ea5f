/*
 * Tests the speed test view model's rules: a finished run is saved and becomes the baseline unless
 * a stored one younger than 24 hours is kept; a run that is stopped or loses its tunnel saves
 * nothing; an unreachable server fails both the run and the report. It also checks SpeedMeter's
 * rate arithmetic. SlowSpeedServer is a raw-socket HTTP server whose download trickles, so a run
 * can be caught mid-download, and its latches let the test wait for that stage and for the client
 * hanging up. Runs reach their server through the peach.api.url property, swapped by withApi, and
 * results are read from uiState and the stored preferences.
 */
package speedtest

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.peach.tasks.AppComponent
import com.valtavo.peach.TestApi
import com.valtavo.peach.api.SpeedTestReportApi
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.SpeedTestViewModel
import component.ComponentHolder
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import measure.SpeedMeter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.UserPreferences
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * A speed test server that answers a download slowly (1 KB every 20 ms), so that a run is still
 * in its download stage when it is stopped; [downloading] counts down when a download starts,
 * [closed] when the client drops it.
 */
internal class SlowSpeedServer : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port.
     */
    private val socket = ServerSocket(0)
    val url = "http://127.0.0.1:${socket.localPort}/"
    val downloading = CountDownLatch(1)
    val closed = CountDownLatch(1)
    /**
     * Written by the serving threads and read by the test thread.
     */
    @Volatile var uploads = 0

    init {
        thread(isDaemon = true) {
            // Accepts connections until close() makes accept throw; runCatching turns that into
            // null, which ends the loop. Each connection gets its own daemon thread, so a slow
            // download blocks nothing else.
            while (true) { val s = runCatching { socket.accept() }.getOrNull() ?: break; thread(isDaemon = true) { serve(s) } }
        }
    }

    private fun serve(s: Socket) = s.use {
        // Only the request line is read and headers are ignored. A connection that sends nothing
        // is closed at once.
        val request = s.getInputStream().bufferedReader().readLine() ?: return
        // Any request whose line mentions upload is counted. The stop tests expect this count to
        // stay zero.
        if ("upload" in request) uploads++
        if ("download" !in request) return
        val out = s.getOutputStream()
        // Announces a 100,000,000-byte body, far more than is ever sent, so the client keeps
        // reading until it gives up.
        out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000000\r\n\r\n".toByteArray())
        downloading.countDown()
        // 1 KB every 20 ms is about 50 KB/s. The loop ends only when a write fails because the
        // client closed, which counts down closed.
        try { while (true) { out.write(ByteArray(1024)); out.flush(); Thread.sleep(20) } } catch (e: IOException) { closed.countDown() }
    }

    override fun close() = socket.close()
}

/** The speed test's rules: the 24-hour baseline, stopping a run, and an unreachable server. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestRulesTest {
    /**
     * Getters read the component on each use, so every test sees the current application.
     */
    private val component get() = (ApplicationProvider.getApplicationContext<Context>() as ComponentHolder).getComponent() as AppComponent
    private val store get() = component.dataStore.get() as UserPreferences
    private fun model() = SpeedTestViewModel(store, SpeedTestReportApi(component.httpClient.get() as HttpClient))
    private fun prefs(): PeachPreferences = runBlocking { store.preferences.first() }

    /**
     * Drains the main looper between tries, so main-thread work posted by the model runs. After 15
     * seconds the stdlib check throws IllegalStateException.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    private fun <T> withApi(url: String, block: () -> T): T {
        // Starting the server first ensures the property already holds a value to save and
        // restore.
        TestApi.port
        val saved = System.getProperty("peach.api.url")
        System.setProperty("peach.api.url", url)
        try { return block() } finally { System.setProperty("peach.api.url", saved) }
    }

    @After fun api() { TestApi.port }

    /** Runs a test to its end against the stand-in server and returns its final state. */
    private fun finishedRun(): SpeedTestState {
        TestApi.port
        val model = model()
        model.startTest(SpeedTestAvailability.Available)
        // The save finishes after the state turns Finished, so this also waits until the stored
        // lastSpeedTest carries this run's runId.
        waitFor("the run's end") { model.uiState.value.state == SpeedTestStatus.Finished }
        waitFor("the stored result") { prefs().lastSpeedTest.testedAtMillis == model.uiState.value.runId }
        return model.uiState.value
    }

    private fun storeBaseline(ageMs: Long): SpeedBaseline {
        // A 50/20/8 baseline measured ageMs ago; a negative age puts it in the future.
        val baseline = SpeedBaseline(50.0, 20.0, 8.0, System.currentTimeMillis() - ageMs, "")
        runBlocking { store.update { lastBaseline = baseline.toSummary() } }
        return baseline
    }

    @Test
    fun aRunBecomesTheBaselineUnlessAFreshOneIsKeptWithin24Hours() {
        val first = finishedRun()
        // With nothing stored, the first run reports no baseline and is itself saved as the
        // baseline.
        assertNull("nothing stored yet", first.baseline)
        assertEquals(first.runId, prefs().lastBaseline.testedAtMillis)
        assertEquals(first.download!!, prefs().lastBaseline.downloadMbps, 0.0)

        val day = 86_400_000L
        // A baseline one minute short of 24 hours is kept. One a minute past 24 hours is replaced,
        // and so is one dated a minute in the future.
        for ((age, kept) in listOf(day - 60_000 to true, day + 60_000 to false, -60_000L to false)) {
            val old = storeBaseline(age)
            val run = finishedRun()
            // A kept baseline is returned unchanged and stays stored; otherwise the run has no
            // baseline and its runId becomes the stored baseline's time. Either way the run is
            // saved as lastSpeedTest.
            assertEquals("age $age", if (kept) old else null, run.baseline)
            assertEquals("age $age", if (kept) old.measuredAtMillis else run.runId, prefs().lastBaseline.testedAtMillis)
            assertEquals(run.runId, prefs().lastSpeedTest.testedAtMillis)
        }
    }

    @Test
    fun aRunStopsWhenStoppedOrWhenTheTunnelGoesAndStoresNothing() {
        // The run is stopped by hand or by the tunnel going away.
        for (stop in listOf<(SpeedTestViewModel) -> Unit>({ it.stopTest() }, { it.updateAvailability(SpeedTestAvailability.VpnOff) })) {
            SlowSpeedServer().use { server ->
                val model = model()
                withApi(server.url) {
                    model.startTest(SpeedTestAvailability.Available)
                    // Waiting for the latch makes sure the stop lands during the download stage.
                    waitFor("download stage") { server.downloading.count == 0L }
                    stop(model)
                }
                // The client must drop the download within five seconds; the serving thread sees
                // this as a failed write.
                assertTrue("the download connection is dropped", server.closed.await(5, TimeUnit.SECONDS))
                shadowOf(Looper.getMainLooper()).idle()
                // No upload was attempted, and lastSpeedTest keeps its default time of 0.
                assertEquals(0, server.uploads)
                assertEquals(0L, prefs().lastSpeedTest.testedAtMillis)
            }
        }
        // Stopped by hand the run is Idle with its ping kept; without the tunnel it is Unavailable.
        SlowSpeedServer().use { server ->
            val model = model()
            withApi(server.url) {
                model.startTest(SpeedTestAvailability.Available)
                waitFor("download stage") { server.downloading.count == 0L }
                model.stopTest()
                // A manual stop returns to Idle and keeps the ping measured before the download.
                // Any availability other than Available shows Unavailable, and Available again
                // returns to Idle.
                assertEquals(SpeedTestStatus.Idle, model.uiState.value.state)
                assertNotNull(model.uiState.value.ping)
                model.updateAvailability(SpeedTestAvailability.NotOpenConnect)
                assertEquals(SpeedTestStatus.Unavailable, model.uiState.value.state)
                model.updateAvailability(SpeedTestAvailability.Available)
                assertEquals(SpeedTestStatus.Idle, model.uiState.value.state)
            }
        }
    }

    @Test
    fun anUnreachableServerFailsTheRunAndTheReportAndStoresNothing() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val model = model()
        withApi("http://127.0.0.1:$closedPort/") {
            model.startTest(SpeedTestAvailability.Available)
            // Waits for any state other than Running, then requires it to be Failed with this
            // exact message. No ping got through, so ping is null.
            waitFor("the run's end") { model.uiState.value.state != SpeedTestStatus.Running }
            assertEquals(SpeedTestStatus.Failed, model.uiState.value.state)
            assertEquals("The test server could not be reached.", model.uiState.value.error)
            assertNull(model.uiState.value.ping)
            model.sendReport("no speed", SpeedTestAvailability.Available)
            // The report goes to the same unreachable server and ends Failed.
            waitFor("the report's answer") { model.uiState.value.report != ReportStatus.Sending }
            assertEquals(ReportStatus.Failed, model.uiState.value.report)
        }
        assertEquals(0L, prefs().lastSpeedTest.testedAtMillis)
        // Pinging the closed port returns null rather than throwing.
        assertNull(runBlocking { SpeedMeter().ping("127.0.0.1", closedPort, 2) })
    }

    @Test
    fun unavailableRunsNothingAndRatesAreMegabitsPerSecond() {
        val model = model()
        model.startTest(SpeedTestAvailability.VpnOff)
        // An unavailable start sets only state and details; every other field of SpeedTestState
        // keeps its default.
        assertEquals(SpeedTestState(state = SpeedTestStatus.Unavailable, details = SpeedTestAvailability.VpnOff), model.uiState.value)
        // Taken as bytes and nanoseconds, 1,250,000 bytes is 10,000,000 bits over one second,
        // which is 10 Mbps.
        assertEquals(10.0, SpeedMeter().mbps(1_250_000, 1_000_000_000), 1e-9)
        // A zero duration gives 0 rather than an infinite rate.
        assertEquals(0.0, SpeedMeter().mbps(1_000, 0), 0.0)
    }
}
