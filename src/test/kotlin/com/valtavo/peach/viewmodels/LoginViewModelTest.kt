/*
 * Builds LoginViewModel directly from the application component's ApiService and AppDataStore,
 * with Dispatchers.IO, and checks its rules without any screen. Before each test the stored
 * preferences file is deleted and the test server and ServerLog's output capture are started.
 * Outcomes are read from loginResult and resendResult once they leave None and Loading, and stored
 * values are read through the store's preferences flow.
 */
package com.valtavo.peach.viewmodels

import androidx.compose.runtime.mutableStateOf
import app.login.resendTokenOn100Error
import app.peach.tasks.AppComponent
import com.valtavo.peach.MainApp
import com.valtavo.peach.ServerLog
import com.valtavo.peach.TestApi
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.api.ApiService
import com.valtavo.peach.db.data.ServerCatalog
import com.valtavo.peach.model.LoginReq
import core.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The login view model's rules under the account jobs, against the stand-in API (no screen). */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private lateinit var store: AppDataStore
    private lateinit var vm: LoginViewModel

    @Before fun build() {
        // Starts the server and installs ServerLog's System.out capture before any request, so
        // mails sent during the test are counted.
        TestApi.port; ServerLog
        val app = RuntimeEnvironment.getApplication() as MainApp
        File(app.filesDir, "datastore/peach_preferences.pb").delete()
        val component = app.getComponent() as AppComponent
        store = component.dataStore.get() as AppDataStore
        vm = LoginViewModel(component.apiService.get() as ApiService, Dispatchers.IO, store, store, app)
    }

    /**
     * Waits up to ten seconds for the first value that is neither None nor Loading. If none
     * arrives, withTimeout throws TimeoutCancellationException.
     */
    private fun <T> StateFlow<ApiResult<T>>.settled() = runBlocking {
        withTimeout(10_000) { first { it !is ApiResult.None && it !is ApiResult.Loading } }
    }
    private fun prefs() = runBlocking { store.preferences.first() }
    private fun login(user: String, password: String) = vm.login(LoginReq("2", "1", password, "dev-t5", user))

    @Test
    fun credentialsAreStoredOnlyWhenLoginSucceeds() {
        // Empties the shared server catalog first, so the non-empty check at the end shows that
        // this login refilled it.
        ServerCatalog.replace(emptyList())
        vm.updateCredentials("demo@example.com", "")
        login("demo@example.com", "wrong-pass")
        assertEquals(ApiResult.Error<Any>("401", "Invalid email or password"), vm.loginResult.settled())
        // After a failed login nothing is stored: the user name stays empty, isLoggedIn stays
        // false, and getUserName returns null.
        assertEquals("" to false, prefs().customerUserName to prefs().isLoggedIn)
        assertEquals(null, runBlocking { vm.getUserName() })

        // Clears the earlier Error. Without this, settled would return that old result at once
        // instead of waiting for the next login.
        vm.resetLoginState()
        login("demo@example.com", "demo1234")
        assertTrue(vm.loginResult.settled() is ApiResult.Success)
        val p = prefs()
        assertEquals(listOf("demo@example.com", "demo1234", "1", "2099-12-31"), listOf(p.customerUserName, p.password, p.userType, p.validityDate))
        assertTrue(p.isLoggedIn)
        // The server list is fetched with the login.
        assertTrue(vm.locationsResult.value is ApiResult.Success)
        assertTrue(ServerCatalog.servers.value.isNotEmpty())
    }

    @Test
    fun onlyAnUnverifiedLoginResendsItsCode() = runBlocking {
        login("new@example.com", "new12345")
        val unverified = vm.loginResult.settled()
        assertEquals("100", (unverified as ApiResult.Error).error)
        assertFalse(prefs().isLoggedIn)
        val email = mutableStateOf("new@example.com")
        val password = mutableStateOf("new12345")
        val mails = ServerLog.count("mail to new@example.com")
        // Any error other than "100" sends nothing. The short sleep gives a request that was
        // started anyway time to show up in resendResult.
        resendTokenOn100Error(vm, mutableStateOf<ApiResult<*>>(ApiResult.Error<Any>("401")), email, password)
        Thread.sleep(300)
        assertTrue("a wrong password sends no resend", vm.resendResult.value is ApiResult.None)
        resendTokenOn100Error(vm, mutableStateOf<ApiResult<*>>(unverified), email, password)
        assertTrue(vm.resendResult.settled() is ApiResult.Success)
        // Exactly one new mail is counted in ServerLog's captured output.
        assertEquals(mails + 1, ServerLog.count("mail to new@example.com"))
    }

    @Test
    fun savedCredentialsReadBackWithoutLoggingIn() = runBlocking {
        vm.saveCredentials("new@example.com", "new12345")
        val end = System.currentTimeMillis() + 5_000
        // Saving completes in the background, so this polls for up to five seconds until the
        // stored user name reads back non-empty.
        while (vm.loadCredentials().first.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("new@example.com" to "new12345", vm.loadCredentials())
        assertEquals("new@example.com", vm.getUserName())
        // Saving credentials leaves isLoggedIn false.
        assertFalse(prefs().isLoggedIn)
    }
}
