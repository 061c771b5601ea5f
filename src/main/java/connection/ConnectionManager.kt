package connection

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import shadowsocks.ShadowsocksEngine

/**
 * Runs the Shadowsocks connection (servers whose type is not 3) on the given scope and publishes
 * its status: CONNECTING while the engine starts, then CONNECTED, or DISCONNECTED when it fails
 * or is stopped.
 */
class ConnectionManager(context: Context, private val scope: CoroutineScope) {
    private val engine = ShadowsocksEngine()
    private val statusState = MutableStateFlow(ConnectionStatus(ConnectionState.DISCONNECTED))
    val status: StateFlow<ConnectionStatus> = statusState.asStateFlow()
    private var job: Job? = null
    /** Where the engine's refusals go to be shown; MainActivity points it at its error holder. */
    var errors: MutableStateFlow<String>? = null

    /** Starts a connection with the config from MainViewModel.buildShadowsocksConfig. */
    fun connect(config: String) {
        job?.cancel()
        engine.stop()
        statusState.value = ConnectionStatus(ConnectionState.CONNECTING)
        job = scope.launch {
            val error = engine.start(config)
            if (error != null) {
                Log.d("ConnectionManager", error)
                errors?.value = "Couldn't connect: $error"
                statusState.value = ConnectionStatus(ConnectionState.DISCONNECTED)
            } else {
                statusState.value = ConnectionStatus(ConnectionState.CONNECTED)
            }
        }
    }

    fun disconnect() {
        job?.cancel()
        job = null
        engine.stop()
        statusState.value = ConnectionStatus(ConnectionState.DISCONNECTED)
    }

    fun txBytes(): Long = engine.txBytes()

    fun rxBytes(): Long = engine.rxBytes()
}
