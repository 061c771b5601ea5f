package com.valtavo.peach.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.api.ApiService
import com.valtavo.peach.model.LoginReq
import app.servers.ServerListState
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.model.Forgetpassreq
import com.valtavo.peach.model.SignUpReq
import com.valtavo.peach.model.VerifyReq
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import java.net.InetAddress
import com.valtavo.peach.model.Resendtokenreq
import core.AppDataStore
import preferences.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.LoadState

/**
 * Holds login, token-resend and credential state; each request result is a read-only StateFlow
 * whose initial value is ApiResult.None.
 */
class LoginViewModel(
    private val apiService: ApiService,
    val dispatcher: CoroutineDispatcher,
    private val dataStore: AppDataStore,
    private val userPreferences: UserPreferences,
    private val appContext: Context
) : ViewModel() {

    /**
     * ApiResult.None is both the initial value and what the reset functions restore, so None means
     * no result since the last reset.
     */
    private val loginResultState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val loginResult = loginResultState.asStateFlow()

    private val resendResultState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val resendResult = resendResultState.asStateFlow()

    private val usernameState = MutableStateFlow<String>("")
    val username = usernameState.asStateFlow()

    private val passwordState = MutableStateFlow<String>("")
    val password = passwordState.asStateFlow()

    private val verifyResultState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val verifyResult = verifyResultState.asStateFlow()

    /**
     * The pending username and password are held privately and have no public flow.
     */
    private val pendingUsernameState = MutableStateFlow("")
    private val pendingPasswordState = MutableStateFlow("")

    private val sessionState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val session = sessionState.asStateFlow()

    private val resetState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val resetResult = resetState.asStateFlow()

    private val codeState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val codeResult = codeState.asStateFlow()

    private val profileState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val profile = profileState.asStateFlow()

    private val changeState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val change = changeState.asStateFlow()

    private val packageState = MutableStateFlow(LoadState.Idle)
    val packages = packageState.asStateFlow()

    /**
     * Volatile so a write made on one dispatcher thread is seen by others; null means no request
     * time recorded yet.
     */
    @Volatile
    private var lastRequestTime: Long? = null

    fun resetLoginState() {
        loginResultState.value = ApiResult.None()
    }

    /**
     * Clears session, login, code and profile only; resend, change, verify, reset and packages
     * keep their values.
     */
    fun resetAllStates() {
        sessionState.value = ApiResult.None()
        loginResultState.value = ApiResult.None()
        codeState.value = ApiResult.None()
        profileState.value = ApiResult.None()
    }

    /**
     * Session is cleared by both reset functions; the other two states here are untouched by
     * resetAllStates.
     */
    fun resetPartialStates() {
        resendResultState.value = ApiResult.None()
        changeState.value = ApiResult.None()
        sessionState.value = ApiResult.None()
    }

    fun login(req: LoginReq) {
        // Runs on the injected dispatcher and is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch(dispatcher) {
            performLogin(req)
        }
    }

    private val lock = Any()

    fun resendToken(req: Resendtokenreq) {
        viewModelScope.launch(dispatcher) {
            performResend(req)
        }
    }

    /**
     * Suspends the caller and does the read on IO, so a main-thread caller is not blocked.
     */
    suspend fun loadCredentials() = withContext(Dispatchers.IO) {
        readCredentials()
    }

    /**
     * Returns before the write finishes, so a loadCredentials right after may still read the old
     * values.
     */
    fun saveCredentials(username: String, password: String) {
        Log.d("setusername", username)
        viewModelScope.launch(dispatcher) {
            persistCredentials(username, password)
        }
    }

    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /** The login result under the name the payment screen reads. */
    val loginState: StateFlow<ApiResult<Any>> get() = loginResult

    /** The forgot-password request's result; the screen resets it to None once handled. */
    val forgotPasswordResult: StateFlow<ApiResult<Any>> get() = resetResult
    val mutableForgotPasswordResult: MutableStateFlow<ApiResult<Any>> get() = resetState

    private val locationsState = MutableStateFlow<ApiResult<Any>>(ApiResult.None())

    /** The last server list request: Loading while it runs, then Success or Error until reset. */
    val locationsResult = locationsState.asStateFlow()

    private val refreshStateFlow = MutableStateFlow<ServerListState>(ServerListState.Idle)
    val refreshState = refreshStateFlow.asStateFlow()

    val vpnIpState = MutableStateFlow("")
    private val deviceIpState = MutableStateFlow("")

    /** The address the tunnel's server resolved to; "" until looked up after connecting. */
    val vpnIpAddress = vpnIpState.asStateFlow()

    /** The address the API server sees this device calling from; "" until known. */
    val deviceIpAddress = deviceIpState.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            val ip = apiService.getIpAddress()
            if (ip is ApiResult.Success) deviceIpState.value = ip.data
        }
    }

    /**
     * Sends the login. On success the account and credentials are stored as logged in and the
     * server list is fetched; an error leaves the preferences unchanged.
     */
    private suspend fun performLogin(req: LoginReq) {
        loginResultState.value = ApiResult.Loading()
        lastRequestTime = System.currentTimeMillis()
        when (val result = apiService.login(req)) {
            is ApiResult.Success -> {
                val account = result.data.data
                userPreferences.update {
                    isLoggedIn = true
                    customerUserName = req.username
                    password = req.password
                    if (account != null) {
                        userType = account.userType
                        userStatus = account.userStatus
                        validityDate = account.validityDate
                        expireInDays = account.expireInDays
                        expiredAt = account.expiredAt
                    }
                }
                usernameState.value = req.username
                passwordState.value = req.password
                loadLocations()
                loginResultState.value = ApiResult.Success(result.data)
            }
            is ApiResult.Error -> loginResultState.value = ApiResult.Error(result.error, result.message)
            else -> Unit
        }
    }

    /** Shows Loading in [state], then the request's success or error; any other answer reads None. */
    private suspend fun <T : Any> publish(state: MutableStateFlow<ApiResult<Any>>, request: suspend () -> ApiResult<T>) {
        state.value = ApiResult.Loading()
        state.value = when (val result = request()) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Error -> ApiResult.Error(result.error, result.message)
            else -> ApiResult.None()
        }
    }

    private suspend fun performResend(req: Resendtokenreq) {
        publish(resendResultState) { apiService.resendToken(req) }
    }

    /** Creates the account; the server then mails a verification token. */
    fun signUp(req: SignUpReq) {
        viewModelScope.launch(dispatcher) {
            publish(sessionState) { apiService.signUp(req) }
        }
    }

    /** Checks the emailed token for the account. */
    fun verify(req: VerifyReq) {
        viewModelScope.launch(dispatcher) {
            publish(verifyResultState) { apiService.verify(req) }
        }
    }

    /** Asks for a password reset mail; the result lands in forgotPasswordResult. */
    suspend fun performForgotPassword(req: Forgetpassreq) {
        publish(resetState) { apiService.forgotPassword(req) }
    }

    /** Holds the credentials being entered (not stored until a login succeeds). */
    fun updateCredentials(username: String, password: String) {
        pendingUsernameState.value = username
        pendingPasswordState.value = password
    }

    /** Fetches the server list again unless a fetch is running. */
    fun refreshLocations() {
        if (refreshStateFlow.value is ServerListState.Refreshing) return
        viewModelScope.launch(dispatcher) { loadLocations() }
    }

    /** Fetches the server list into ServerCatalog; on failure the saved list stays. */
    suspend fun loadLocations() {
        locationsState.value = ApiResult.Loading()
        refreshStateFlow.value = ServerListState.Refreshing
        when (val result = apiService.getServers()) {
            is ApiResult.Success -> {
                ServerCatalog.replace(result.data)
                locationsState.value = ApiResult.Success(result.data)
                refreshStateFlow.value = ServerListState.Search()
            }
            is ApiResult.Error -> {
                locationsState.value = ApiResult.Error(result.error, result.message)
                refreshStateFlow.value = ServerListState.Error(result.error ?: "unknown error")
            }
            else -> Unit
        }
    }

    fun resetLocationsResult() {
        locationsState.value = ApiResult.None()
    }

    /** Resolves the tunnel's server host and shows it as the VPN address; "" when it fails. */
    suspend fun lookupDomain(host: String): String {
        val address = withContext(Dispatchers.IO) {
            runCatching { InetAddress.getByName(host).hostAddress }.getOrNull()
        } ?: ""
        vpnIpState.value = address
        return address
    }

    /** The stored preferences, read on IO. */
    suspend fun runOnIo(): PeachPreferences = withContext(Dispatchers.IO) {
        userPreferences.preferences.first()
    }

    suspend fun getPreferences(): PeachPreferences = runOnIo()

    suspend fun loadPreferences(): PeachPreferences? = runOnIo()

    /** The stored account name, or null when none is stored. */
    suspend fun getUserName(): String? = runOnIo().customerUserName.takeIf { it.isNotEmpty() }

    private suspend fun readCredentials(): Pair<String, String> {
        val preferences = userPreferences.preferences.first()
        usernameState.value = preferences.customerUserName
        passwordState.value = preferences.password
        return preferences.customerUserName to preferences.password
    }

    /** The screens see the credentials at once; the write to the preferences follows. */
    private suspend fun persistCredentials(username: String, password: String) {
        usernameState.value = username
        passwordState.value = password
        userPreferences.update {
            customerUserName = username
            this.password = password
        }
    }
}
