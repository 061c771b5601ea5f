package app.main

import androidx.compose.ui.graphics.Color

/**
 * Holds display-ready strings, the status colour and the connection flags for one network state
 * shown by the cards.
 */
data class NetworkDetails(
    val protocol: String,
    val status: String,
    val statusColor: Color,
    val server: String,
    val upload: String,
    val download: String,
    val ip: String,
    val isConnected: Boolean,
    val isConnecting: Boolean
)
