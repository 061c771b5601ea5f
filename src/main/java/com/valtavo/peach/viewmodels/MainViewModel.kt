package com.valtavo.peach.viewmodels

import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.db.data.model.IpBundle
import core.AppDataStore
import connection.ConnectionState
import connection.ConnectionStatus
import R2.y_2
import preferences.UserPreferences
import java.nio.charset.Charset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

class MainViewModel(
    private val userPreferences: UserPreferences,
    private val repository: AppDataStore
) : ViewModel() {

    private val ipBundleState = MutableStateFlow(IpBundle())

    private val autoStartState = MutableStateFlow(false)
    private val killSwitchState = MutableStateFlow(false)
    private val splitTunnelState = MutableStateFlow(false)
    private val serverState = MutableStateFlow(emptyList<Any>())
    private val protocolState = MutableStateFlow(emptyList<Any>())
    private var serverList: List<*> = emptyList<Any>()
    private val vpnStatusState = MutableStateFlow(ConnectionStatus(ConnectionState.DISCONNECTED))
    private val configState = MutableStateFlow("")
    private val errorState = MutableStateFlow("")
    private val statusState = MutableStateFlow(y_2.d)
    private var initialized = false

    val status = statusState

    /**
     * runBlocking holds the constructing thread until initializeState completes, so state is set
     * before any method runs.
     */
    init {
        runBlocking { initializeState() }
    }

    /**
     * Base64.decode throws IllegalArgumentException on bad input; JSONException is thrown when the
     * decoded text is not a JSON object.
     */
    @Throws(JSONException::class)
    fun buildShadowsocksConfig(): String {
        val serverConfig = ipBundleState.value.config
        val bytes = Base64.decode(serverConfig, Base64.DEFAULT)
        val ipid = ipBundleState.value.ipId.toString()
        Log.d("ipid", ipid)

        val jsonString = String(bytes, Charset.forName("UTF-8"))
        val json = JSONObject(jsonString)

        // Only these four fields are copied. opt* turns a missing key into "" or 0 instead of
        // throwing.
        val newJson = JSONObject().apply {
            put("server", json.optString("server"))
            put("server_port", json.optInt("server_port"))
            put("password", json.optString("password"))
            put("method", json.optString("method"))
        }

        return newJson.toString()
    }

    /**
     * Suspends until the preferences flow emits its first value.
     */
    suspend fun loadLastServerId(): Int {
        return userPreferences.preferences.first().lastSelectedServerIpId
    }

    fun reconnect() {
        // viewModelScope.launch runs on the main dispatcher.
        viewModelScope.launch { performReconnect() }
    }

}
