/*
 * Renders a speed test from a SpeedTestState and reports clicks through SpeedTestActions; its only
 * state of its own is whether the problem-report dialog is open. The status picks the line under
 * the title, and the three result rows always show the latest values beside the baseline. The
 * buttons depend on the status and on the report's progress. Two dialogs sit outside the column:
 * one for writing a problem report, and one that appears once the report is Sent or Failed.
 */
package speedtest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.util.Locale
import theme.appColors
import theme.bodyTextStyle
import theme.titleTextStyle
import ui.theme.Dimens

/** The speed test screen: the run's progress, its results against the baseline, and the report. */
@Composable
fun SpeedTestContent(state: SpeedTestState, actions: SpeedTestActions) {
    // Kept with remember rather than saved, so an open message dialog closes if the screen is
    // recreated.
    var writingMessage by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().padding(
            horizontal = Dimens.screenPaddingHorizontal,
            vertical = Dimens.screenPaddingVertical
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = "Speed test", style = titleTextStyle, color = appColors().onBackground)
        val server = state.details?.serverName
        // A null or empty server name shows no line.
        if (!server.isNullOrEmpty()) {
            Text(text = server, style = bodyTextStyle, color = appColors().onSurfaceVariant)
        }
        // Statuses not listed here, Finished among them, add no line.
        when (state.state) {
            // A missing details or availability message shows an empty line.
            SpeedTestStatus.Unavailable -> Text(
                text = state.details?.availability()?.message ?: "",
                style = bodyTextStyle,
                color = appColors().onSurfaceVariant,
                modifier = Modifier.testTag("speedtest_unavailable")
            )
            SpeedTestStatus.Running -> {
                Text(
                    text = when (state.stage) {
                        SpeedTestStage.Ping -> "Measuring ping…"
                        SpeedTestStage.Download -> "Measuring download…"
                        SpeedTestStage.Upload -> "Measuring upload…"
                        null -> "Starting…"
                    },
                    style = bodyTextStyle,
                    color = appColors().onBackground
                )
                // The progress is passed as a lambda that is read when the bar draws, and the bar
                // is a fixed 400 dp wide.
                LinearProgressIndicator(
                    progress = { state.progress },
                    modifier = Modifier.width(400.dp).testTag("speedtest_progress"),
                    color = appColors().primary,
                    trackColor = appColors().surfaceVariant
                )
            }
            // An error "timeout" reads "The speed test failed (timeout).", and with no error the
            // sentence just ends.
            SpeedTestStatus.Failed -> Text(
                text = "The speed test failed" + (state.error?.let { " ($it)." } ?: "."),
                style = bodyTextStyle,
                color = appColors().onSurfaceVariant
            )
            else -> {}
        }
        // The rows show in every status, and a value not measured yet shows a dash.
        ResultRow("Ping", state.ping, state.baseline?.pingMs, "ms")
        ResultRow("Download", state.download, state.baseline?.downloadMbps, "Mbps")
        ResultRow("Upload", state.upload, state.baseline?.uploadMbps, "Mbps")
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
            // Results can be sent only after a finished run, and the button is disabled while a
            // send is in progress, so a second tap can't start another.
            if (state.state == SpeedTestStatus.Finished) {
                Button(
                    onClick = actions.sendReport,
                    enabled = state.report != ReportStatus.Sending,
                    modifier = Modifier.testTag("speedtest_send_report")
                ) { Text("Send results") }
            }
            // Reporting a problem is hidden while a run is in progress.
            if (state.state != SpeedTestStatus.Running) {
                Button(onClick = { writingMessage = true }, modifier = Modifier.testTag("speedtest_report_problem")) {
                    Text("Report a problem")
                }
            }
            Button(onClick = actions.back, modifier = Modifier.testTag("speedtest_back")) { Text("Back") }
        }
        if (state.report == ReportStatus.Sending) {
            Text(text = "Sending report…", style = bodyTextStyle, color = appColors().onSurfaceVariant)
        }
    }
    // The flag is cleared before sendMessage, so the dialog closes whatever the send does.
    if (writingMessage) {
        ReportMessageDialog(
            onSend = { message ->
                writingMessage = false
                actions.sendMessage(message)
            },
            onCancel = { writingMessage = false }
        )
    }
    // OK and dismissing both call dismissReport, and the dialog stays as long as the report status
    // remains Sent or Failed.
    if (state.report == ReportStatus.Sent || state.report == ReportStatus.Failed) {
        AlertDialog(
            onDismissRequest = actions.dismissReport,
            confirmButton = { TextButton(onClick = actions.dismissReport) { Text("OK") } },
            text = {
                Text(if (state.report == ReportStatus.Sent) "Thank you, your report was sent." else "Couldn't send the report. Please try again later.")
            }
        )
    }
}

/** One measured value with the baseline's value beside it when there is one. */
@Composable
private fun ResultRow(label: String, value: Double?, baseline: Double?, unit: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Fixed label and value widths line the rows up in columns.
        Text(text = label, style = bodyTextStyle, color = appColors().onSurfaceVariant, modifier = Modifier.width(120.dp))
        // 23.46 with Mbps shows "23.5 Mbps", and the tag is speedtest_ plus the lowercased label,
        // such as speedtest_download.
        Text(
            text = value?.let { format(it) + " " + unit } ?: "–",
            style = bodyTextStyle,
            color = appColors().onBackground,
            modifier = Modifier.width(160.dp).testTag("speedtest_" + label.lowercase(Locale.US))
        )
        // With a baseline of 20, the row adds "Last: 20.0 Mbps".
        if (baseline != null) {
            Text(text = "Last: " + format(baseline) + " " + unit, style = bodyTextStyle, color = appColors().onSurfaceVariant)
        }
    }
}

@Composable
private fun ReportMessageDialog(onSend: (String) -> Unit, onCancel: () -> Unit) {
    // The text is remembered inside the dialog, so it starts empty each time the dialog opens.
    var message by remember { mutableStateOf("") }
    // Send stays disabled for blank text, and the message is passed on as typed, untrimmed.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Report a problem") },
        text = {
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                label = { Text("What went wrong?") },
                modifier = Modifier.testTag("speedtest_report_message")
            )
        },
        confirmButton = { TextButton(onClick = { onSend(message) }, enabled = message.isNotBlank()) { Text("Send") } },
        dismissButton = { TextButton(onClick = onCancel) { Text("Cancel") } }
    )
}

/**
 * Locale.US keeps the decimal point a dot on any device, so 12.34 becomes "12.3".
 */
private fun format(value: Double): String = String.format(Locale.US, "%.1f", value)
