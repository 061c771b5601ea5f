/*
 * Runs a three-stage network test (ping, then download, then upload) against the API server and
 * shows its progress and results through one SpeedTestState flow. startTest launches runTest in
 * viewModelScope and keeps the Job, so a new start, stopTest or lost availability can cancel it.
 * Each stage copies its value into the shared state, so earlier results stay visible while later
 * ones arrive. A run is tagged with its start time, which is the clock for the baseline age check
 * and also the measurement time saved with the result. Reports read the latest state and send it
 * through reportApi.
 */
package com.valtavo.peach.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.api.SpeedTestReportApi
import preferences.UserPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import measure.SpeedMeter
import com.valtavo.peach.datastore.PeachPreferencesKt
import com.valtavo.peach.model.SpeedTestReport
import network.ApiConfig
import speedtest.ReportStatus
import speedtest.SpeedBaseline
import java.net.URI
import speedtest.SpeedTestDetails
import speedtest.SpeedTestStage
import speedtest.SpeedTestStatus
import speedtest.SpeedTestState

class SpeedTestViewModel(
    private val userPreferences: UserPreferences,
    private val reportApi: SpeedTestReportApi,
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow(SpeedTestState())
    val uiState = uiStateFlow.asStateFlow()

    private val timer = SpeedMeter()
    private var speedTestJob: Job? = null

    fun startTest(details: SpeedTestDetails) {
        // Cancelling first keeps only the newest launched run tracked in speedTestJob.
        speedTestJob?.cancel()
        val availability = details.availability()
        if (!availability.canRun) {
            uiStateFlow.value = SpeedTestState(state = SpeedTestStatus.Unavailable, details = details)
            return
        }

        // The start time is the run id, the "now" given to findRecentBaseline and the
        // measuredAtMillis that saveResult stores.
        val runId = System.currentTimeMillis()
        uiStateFlow.value = SpeedTestState(
            state = SpeedTestStatus.Running,
            stage = SpeedTestStage.Ping,
            runId = runId,
            details = details,
        )
        speedTestJob = viewModelScope.launch {
            runTest(details, runId)
        }
    }

    /** Keeps the model's availability in step with the tunnel; a run that can no longer go on stops. */
    fun updateAvailability(details: SpeedTestDetails) {
        val current = uiStateFlow.value
        val canRun = details.availability().canRun
        // There are four cases. A running test that loses availability is cancelled and its
        // results are dropped. An idle or finished model turns Unavailable but keeps its numbers.
        // An Unavailable model that can run again returns to Idle. Otherwise only the details
        // change.
        uiStateFlow.value = when {
            !canRun && current.state == SpeedTestStatus.Running -> {
                speedTestJob?.cancel()
                SpeedTestState(state = SpeedTestStatus.Unavailable, details = details)
            }
            !canRun -> current.copy(state = SpeedTestStatus.Unavailable, details = details)
            current.state == SpeedTestStatus.Unavailable -> current.copy(state = SpeedTestStatus.Idle, details = details)
            else -> current.copy(details = details)
        }
    }

    /** Cancels a running test; results measured so far stay on screen. */
    fun stopTest() {
        speedTestJob?.cancel()
        speedTestJob = null
        val current = uiStateFlow.value
        // Only a running test is reset to Idle; a Finished or Failed state is left as it is, so
        // stopping after the end changes nothing.
        if (current.state == SpeedTestStatus.Running) {
            uiStateFlow.value = current.copy(state = SpeedTestStatus.Idle, stage = null, progress = 0f)
        }
    }

    /** Sends the finished run's results. */
    fun sendReport() {
        // Sends an empty message with the details from the last run or availability update.
        sendReport("", uiStateFlow.value.details)
    }

    /** Sends a problem report with the user's message and the latest results. */
    fun sendReport(message: String, details: SpeedTestDetails?) {
        // The results come from this snapshot, taken before launching. The report status is later
        // written onto the newest value, so changes made while sending are kept.
        val state = uiStateFlow.value
        uiStateFlow.value = state.copy(report = ReportStatus.Sending)
        viewModelScope.launch {
            val username = userPreferences.preferences.first().customerUserName
            val sent = reportApi.send(
                SpeedTestReport(
                    username = username,
                    server = details?.serverName.orEmpty(),
                    pingMs = state.ping,
                    downloadMbps = state.download,
                    uploadMbps = state.upload,
                    message = message,
                )
            )
            uiStateFlow.value = uiStateFlow.value.copy(report = if (sent) ReportStatus.Sent else ReportStatus.Failed)
        }
    }

    fun dismissReportDialog() {
        uiStateFlow.value = uiStateFlow.value.copy(report = ReportStatus.Hidden)
    }

    /**
     * Measures ping, download and upload against the API server's test endpoints, one stage
     * after the other, then stores the result. A stage that fails leaves its value null and the
     * run Failed.
     */
    private suspend fun runTest(details: SpeedTestDetails, runId: Long) {
        // Looked up before measuring, so the screen shows the earlier baseline during the run.
        // Whether one was found also decides, in recordResult, if this run becomes the new
        // baseline.
        val baseline = findRecentBaseline(this, runId)
        uiStateFlow.value = uiStateFlow.value.copy(baseline = baseline)
        val base = ApiConfig.baseUrl
        val uri = URI(base)
        // URI.port is -1 when the base URL names no port, and the ping then goes to port 80.
        val port = if (uri.port > 0) uri.port else 80

        val ping = timer.ping(uri.host, port)
        uiStateFlow.value = uiStateFlow.value.copy(ping = ping, stage = SpeedTestStage.Download, progress = 0f)

        // The path is appended straight onto baseUrl, so the base must end with a slash.
        // DOWNLOAD_BYTES is requested in the query and also handed to the meter.
        val download = timer.download("${base}api/speedtest/download?bytes=$DOWNLOAD_BYTES", DOWNLOAD_BYTES) { progress, _ ->
            uiStateFlow.value = uiStateFlow.value.copy(progress = progress)
        }
        uiStateFlow.value = uiStateFlow.value.copy(download = download, stage = SpeedTestStage.Upload, progress = 0f)

        val upload = timer.upload("${base}api/speedtest/upload", UPLOAD_BYTES) { progress, _ ->
            uiStateFlow.value = uiStateFlow.value.copy(progress = progress)
        }
        // A null from any stage marks the whole run Failed. For example, an unreachable ping with
        // download and upload measured still fails, though the measured values stay in the state.
        val complete = ping != null && download != null && upload != null
        val finished = uiStateFlow.value.copy(
            state = if (complete) SpeedTestStatus.Finished else SpeedTestStatus.Failed,
            stage = null,
            upload = upload,
            progress = 1f,
            details = details,
            error = if (complete) null else "The test server could not be reached.",
        )
        uiStateFlow.value = finished
        // Published before saving, so the screen shows the result while the preferences write is
        // still running.
        saveResult(this, finished)
    }

    private companion object {
        /**
         * 86_400_000 ms is 24 hours.
         */
        private const val BASELINE_CACHE_TTL_MS = 86_400_000L

        private const val DOWNLOAD_BYTES = 10_000_000L
        private const val UPLOAD_BYTES = 4_000_000

        /** Кэш свежего результата глобальный, не по серверам. */
        @JvmStatic
        suspend fun findRecentBaseline(
            viewModel: SpeedTestViewModel,
            nowMillis: Long,
        ): SpeedBaseline? {
            val preferences = viewModel.userPreferences.preferences.first()
            val cached = SpeedBaseline.fromSummary(
                if (preferences.hasLastBaseline()) preferences.lastBaseline else null
            ) ?: return null
            // For example, a baseline measured at 1_000_000 and checked at 50_000_000 is
            // 49_000_000 ms old and is kept. One that is 86_400_001 ms old is dropped, and so is
            // one measured after nowMillis, since its age is negative.
            val age = nowMillis - cached.measuredAtMillis
            return cached.takeIf { age in 0..BASELINE_CACHE_TTL_MS }
        }

        /** Результат без скорости или пинга не сохраняется и не становится базовой линией. */
        @JvmStatic
        suspend fun saveResult(viewModel: SpeedTestViewModel, state: SpeedTestState) {
            val download = state.download ?: return
            val upload = state.upload ?: return
            val ping = state.ping ?: return
            val server = state.details?.serverName.orEmpty()
            val baseline = SpeedBaseline(
                downloadMbps = download,
                uploadMbps = upload,
                pingMs = ping,
                measuredAtMillis = state.runId,
                serverInfo = server,
            )
            viewModel.userPreferences.update { recordResult(state, baseline) }
        }
    }
}

/**
 * Stores a finished run as the last speed test, and as the baseline when no fresh baseline was
 * in use for it (a baseline is kept for 24 hours, then the next run replaces it).
 */
internal fun PeachPreferencesKt.Dsl.recordResult(state: SpeedTestState, baseline: SpeedBaseline) {
    lastSpeedTest = baseline.toSummary()
    // state.baseline is what findRecentBaseline returned when this run started. It is null when
    // none was stored or the stored one was too old, and only then do this run's numbers become
    // the comparison point for later runs.
    if (state.baseline == null) {
        lastBaseline = baseline.toSummary()
    }
}
