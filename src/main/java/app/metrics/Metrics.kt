package app.metrics

import androidx.compose.ui.text.TextStyle
import theme.AppTypography

/** How a metric card shows its value: measured live, still waiting, or a settled value. */
enum class MetricState { Live, Pending, Value }

/** Text style of a metric's value. */
val metricValueStyle: TextStyle get() = AppTypography.metric
