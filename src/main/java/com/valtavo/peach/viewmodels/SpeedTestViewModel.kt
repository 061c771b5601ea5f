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
import speedtest.SpeedBaseline
import speedtest.SpeedTestDetails
import speedtest.SpeedTestStage
import speedtest.SpeedTestStatus
import speedtest.SpeedTestState

internal class SpeedTestViewModel(
    private val userPreferences: UserPreferences,
    private val reportApi: SpeedTestReportApi,
) : ViewModel() {

    private val uiStateFlow = MutableStateFlow(SpeedTestState())
    val uiState = uiStateFlow.asStateFlow()

    private val timer = SpeedMeter()
    private var speedTestJob: Job? = null

    fun startTest(details: SpeedTestDetails) {
        // Cancels any earlier run first so that only one job writes uiState.
        speedTestJob?.cancel()
        val availability = details.availability()
        // When the test cannot run, no job is launched and the state keeps only the details.
        if (!availability.canRun) {
            uiStateFlow.value = SpeedTestState(state = SpeedTestStatus.Unavailable, details = details)
            return
        }

        // Start time in ms; it is later stored as measuredAtMillis, so the cache age counts from
        // the start of the run.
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

    private companion object {
        /**
         * 86_400_000 ms = 24 hours.
         */
        private const val BASELINE_CACHE_TTL_MS = 86_400_000L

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
            val age = nowMillis - cached.measuredAtMillis
            // A negative age, e.g. a clock set back, is rejected; an age of exactly 24 h is still
            // accepted.
            return cached.takeIf { age in 0..BASELINE_CACHE_TTL_MS }
        }

        /** Результат без скорости или пинга не сохраняется и не становится базовой линией. */
        @JvmStatic
        suspend fun saveResult(viewModel: SpeedTestViewModel, state: SpeedTestState) {
            // Returns without saving if any of download, upload or ping is null.
            val download = state.download ?: return
            val upload = state.upload ?: return
            val ping = state.ping ?: return
            // Missing details or a missing server name give "".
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
