package com.valtavo.peach.viewmodels

import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.model.ChildRecyclerModel
import com.valtavo.peach.model.ParentRecyclerModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.account.isPremiumUser
import com.valtavo.peach.ErrorHolder
import core.AppDataStore
import connection.ConnectionState
import connection.ConnectionStatus
import preferences.UserPreferences
import java.nio.charset.Charset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

class MainViewModel(
    val userPreferences: UserPreferences,
    private val repository: AppDataStore
) : ViewModel() {

    val ipBundleState = MutableStateFlow(IpBundle())

    val autoStartState = MutableStateFlow(false)
    val killSwitchState = MutableStateFlow(false)
    val splitTunnelState = MutableStateFlow(false)
    val serverState = MutableStateFlow(false)
    val protocolState = MutableStateFlow(false)
    private var serverList: List<*> = emptyList<Any>()
    val vpnStatusState = MutableStateFlow(ConnectionStatus(ConnectionState.DISCONNECTED))
    val configState = MutableStateFlow("")
    val errorState = MutableStateFlow("")
    private val statusState = MutableStateFlow(emptyMap<Any?, Any?>())
    /** The messages the activity shows as toasts (connection failures among them). */
    val errorHolder = ErrorHolder()
    var initialized = false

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

    /** The server the next connection uses; IpBundle() while none is chosen. */
    val selectedServer: StateFlow<IpBundle> get() = ipBundleState
    val ipBundle: StateFlow<IpBundle> get() = ipBundleState

    val connectionStatus: StateFlow<ConnectionStatus> get() = vpnStatusState
    val vpnState: StateFlow<ConnectionStatus> get() = vpnStatusState

    /** Tunnel traffic as shown ("1.2 MB"): received bytes (errorState) and sent bytes (configState). */
    val downloadSpeed: StateFlow<String> get() = errorState
    val uploadSpeed: StateFlow<String> get() = configState

    private val searchQueryState = MutableStateFlow("")
    val searchQuery = searchQueryState.asStateFlow()

    /**
     * Countries with at least one matching server, premium (isFree 0) and free apart; servers
     * other than free ones are locked for accounts without a running premium plan.
     */
    val premiumLocations: StateFlow<List<ParentRecyclerModel>> =
        combine(ServerCatalog.servers, searchQueryState, userPreferences.preferences) { servers, query, prefs ->
            locations(servers, query, 0, !isPremiumUser(prefs.userType, prefs.userStatus))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val freeLocations: StateFlow<List<ParentRecyclerModel>> =
        combine(ServerCatalog.servers, searchQueryState) { servers, query -> locations(servers, query, 1, false) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Filters the location lists by country or server name ("" shows all). */
    fun updateServerList(query: String) {
        searchQueryState.value = query.trim()
    }

    private fun locations(servers: List<IpBundle>, query: String, isFree: Int, locked: Boolean): List<ParentRecyclerModel> =
        servers.filter { it.isFree == isFree }
            .filter {
                query.isEmpty() || it.countryName.orEmpty().contains(query, ignoreCase = true) ||
                    it.ipName.orEmpty().contains(query, ignoreCase = true)
            }
            .groupBy { it.countryCode }
            .map { (code, bundles) ->
                ParentRecyclerModel(
                    countryCode = code,
                    countyName = bundles.first().countryName.orEmpty(),
                    cityList = bundles.map {
                        ChildRecyclerModel(
                            ipId = it.ipId,
                            serverIp = it.ip.orEmpty(),
                            ipName = it.ipName.orEmpty(),
                            countryName = it.countryName.orEmpty(),
                            countryCode = it.countryCode,
                            type = it.type,
                            isFree = it.isFree == 1,
                            isLocked = locked && it.isFree != 1,
                        )
                    },
                    isAllChildLocked = locked && bundles.none { it.isFree == 1 },
                )
            }
            .sortedBy { it.countyName }

    /**
     * Picks the saved server ipId as the selected one (when it is in the list) and stores it as
     * the last selection; returns its Shadowsocks config, or "" for OpenConnect servers and for a
     * config that can't be read (its failure goes to the error holder).
     */
    suspend fun buildShadowsocksConfig(ipId: Int): String {
        val bundle = ServerCatalog.find(ipId) ?: return ""
        ipBundleState.value = bundle
        userPreferences.update { lastSelectedServerIpId = ipId }
        return if (bundle.type == 3) "" else shadowsocksConfigOrError() ?: ""
    }

    /** [buildShadowsocksConfig] for the selected server, or null with the failure in the error holder. */
    fun shadowsocksConfigOrError(): String? = try {
        buildShadowsocksConfig()
    } catch (e: Exception) {
        // JSONException for a config that isn't JSON, IllegalArgumentException for bad Base64.
        errorHolder.messages.value = "Couldn't read the server's configuration"
        null
    }

    /**
     * Selects the last used server once the list holds it (or the first server when none was
     * used), so the home screen has a server to connect to.
     */
    private suspend fun initializeState() {
        val lastId = userPreferences.preferences.first().lastSelectedServerIpId
        ServerCatalog.find(lastId)?.let { ipBundleState.value = it }
        viewModelScope.launch {
            ServerCatalog.servers.collect { servers ->
                val current = ipBundleState.value
                if (servers.isEmpty()) return@collect
                val updated = servers.firstOrNull { it.ipId == current.ipId }
                    ?: servers.firstOrNull { it.ipId == lastId }
                    ?: if (current.ipId == 0) servers.first() else null
                if (updated != null && updated != current) ipBundleState.value = updated
            }
        }
    }

    /** Stores each chosen server as the last selection. */
    suspend fun handleMainState(state: IpBundle) {
        if (state.ipId != 0 && state.ipId != loadLastServerId()) {
            userPreferences.update { lastSelectedServerIpId = state.ipId }
        }
    }

    /** Asks the activity (through autoStartState) to connect again when a tunnel is up. */
    private suspend fun performReconnect() {
        if (vpnStatusState.value.state == ConnectionState.CONNECTED) {
            autoStartState.emit(true)
        }
    }
}
