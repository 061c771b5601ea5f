package speedtest

import com.valtavo.peach.datastore.SpeedTestSummary
import com.valtavo.peach.db.data.model.IpBundle

/** Where a speed test run stands. */
enum class SpeedTestStatus {
    Idle,
    Running,
    Finished,
    Failed,
    Unavailable,
}

/** The screen's name for the run status. */
typealias SpeedTestPhase = SpeedTestStatus

/** The measurement a running test is on, in order. */
enum class SpeedTestStage {
    Ping,
    Download,
    Upload,
}

/** The report sent after a run: none yet, on its way, sent, or refused. */
enum class ReportStatus {
    Hidden,
    Sending,
    Sent,
    Failed,
}

/** What a run is for: whether it may run and which server it measures. */
interface SpeedTestDetails {
    /** The server shown with the results; null when unknown. */
    val serverName: String? get() = null

    fun availability(): SpeedTestAvailability
}

/** Whether a test can run now: it needs a connected OpenConnect (type 3) tunnel. */
enum class SpeedTestAvailability(val canRun: Boolean, val message: String) : SpeedTestDetails {
    Available(true, ""),
    VpnOff(false, "Connect to the VPN to run a speed test."),
    NotOpenConnect(false, "The speed test runs on OpenConnect servers only.");

    override fun availability(): SpeedTestAvailability = this
}

/** [status] on the selected [server], named while connected as the home screen names it ("Dallas, United States"). */
data class ServerTestDetails(val status: SpeedTestAvailability, val server: IpBundle) : SpeedTestDetails {
    override val serverName: String?
        get() = if (status == SpeedTestAvailability.VpnOff) null else app.main.locationText(server)

    override fun availability(): SpeedTestAvailability = status
}

/**
 * The speed test screen's state. Speeds are in Mbit/s and ping in ms; each stays null until it is
 * measured. `progress` runs from 0 to 1 within the current stage.
 */
data class SpeedTestState(
    val state: SpeedTestStatus = SpeedTestStatus.Idle,
    val stage: SpeedTestStage? = null,
    val runId: Long = 0L,
    val details: SpeedTestDetails? = null,
    val ping: Double? = null,
    val download: Double? = null,
    val upload: Double? = null,
    val progress: Float = 0f,
    val baseline: SpeedBaseline? = null,
    val report: ReportStatus = ReportStatus.Hidden,
    val error: String? = null,
) {
    val phase: SpeedTestStatus get() = state
}

/** A finished run kept as the reference for later runs (stored as PeachPreferences.lastBaseline). */
data class SpeedBaseline(
    val downloadMbps: Double,
    val uploadMbps: Double,
    val pingMs: Double,
    val measuredAtMillis: Long,
    val serverInfo: String,
) {
    fun toSummary(): SpeedTestSummary = SpeedTestSummary.newBuilder()
        .setDownloadMbps(downloadMbps)
        .setUploadMbps(uploadMbps)
        .setPingMs(pingMs)
        .setTestedAtMillis(measuredAtMillis)
        .setLocation(serverInfo)
        .build() as SpeedTestSummary

    companion object {
        /** A missing summary, or one never written (tested at 0), gives null. */
        fun fromSummary(summary: SpeedTestSummary?): SpeedBaseline? {
            if (summary == null || summary.testedAtMillis == 0L) return null
            return SpeedBaseline(
                downloadMbps = summary.downloadMbps,
                uploadMbps = summary.uploadMbps,
                pingMs = summary.pingMs,
                measuredAtMillis = summary.testedAtMillis,
                serverInfo = summary.location,
            )
        }
    }
}

/** What the speed test screen's buttons do. */
class SpeedTestActions(
    /** Sends the results of the finished run. */
    val sendReport: () -> Unit,
    /** Sends a problem report with the user's message. */
    val sendMessage: (String) -> Unit,
    /** Closes the report result dialog. */
    val dismissReport: () -> Unit,
    /** Leaves the screen. */
    val back: () -> Unit,
)
