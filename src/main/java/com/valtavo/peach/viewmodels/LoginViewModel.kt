package com.valtavo.peach.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.api.ApiService
import com.valtavo.peach.model.LoginReq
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
    private val dispatcher: CoroutineDispatcher,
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
}
