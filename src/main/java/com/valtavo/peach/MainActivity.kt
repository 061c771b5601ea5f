package com.valtavo.peach

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.login.LoginNavigator
import app.navigation.login.PeachScaffoldContent
import app.peach.tasks.AppComponent
import app.peach.tasks.MainActivityInitializer
import app.peach.tasks.RetainedComponent
import app.peach.tasks.ServiceComponent
import app.peach.tasks.ViewModelFactory
import app.peach.tasks.VpnServiceConnection
import app.peach.tasks.checkConnection
import app.peach.tasks.emitDisconnected
import app.peach.tasks.errorCollector
import app.peach.tasks.internetStatusCollector
import app.peach.tasks.planStateCollector
import app.peach.tasks.userStatusCheck
import app.rail.LocalRailAccount
import app.rail.RailAccount
import app.rail.RailNavigation
import app.rail.resolveSelectedRoute
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import com.valtavo.peach.viewmodels.PaymentViewModel
import component.ComponentHolder
import connection.ConnectionManager
import core.AppDataStore
import kotlinx.coroutines.launch
import providers.LocalMainViewModel
import theme.AppColors
import theme.AppMaterialTheme

/**
 * The app's only activity: the side rail (on the main routes) beside the navigation host. It owns
 * the activity component, the VPN permission launcher, the binding to the OpenConnect service and
 * the Shadowsocks ConnectionManager, and starts and stops connections for the selected server
 * (type 3 through OpenConnect, any other type through Shadowsocks).
 */
class MainActivity : ComponentActivity() {
    /** Set by MainActivityInitializer the first time it runs. */
    var initialized = false

    lateinit var connectionManager: ConnectionManager

    lateinit var settings: DataStore<PeachPreferences>

    lateinit var vpnPermissionLauncher: VpnPermissionLauncher

    val vpnManager = VpnManager()

    private var component: ServiceComponent? = null

    private var vpnServiceConnection: VpnServiceConnection? = null

    init {
        // Wires the component's services in as soon as the activity has its context, before
        // onCreate's own work.
        addOnContextAvailableListener(MainActivityInitializer(this))
    }

    /** The activity component, made on first use from the application's component. */
    fun componentHolder(): Any {
        component?.let { return it }
        val container = (application as ComponentHolder).getComponent() as AppComponent
        return ServiceComponent(container, RetainedComponent(container), this).also { component = it }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(componentHolder() as ServiceComponent, super.defaultViewModelProviderFactory)

    /** The preferences store. */
    fun repository(): AppDataStore =
        (componentHolder() as ServiceComponent).container.dataStore.get() as AppDataStore

    fun viewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    fun mainViewModel(): MainViewModel = viewModel()

    fun loginViewModel(): LoginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

    fun paymentViewModel(): PaymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]

    fun errorHolder(): ErrorHolder = viewModel().errorHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vpnPermissionLauncher = VpnPermissionLauncher(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // Consent given: connect; refused: the connection stays off.
                if (result.resultCode == RESULT_OK) {
                    connectVpn()
                } else {
                    lifecycleScope.launch { emitDisconnected(this@MainActivity) }
                }
            }
        )
        vpnServiceConnection = VpnServiceConnection(this)
        connectionManager.errors = errorHolder().messages
        lifecycleScope.launch { errorCollector(this@MainActivity) }
        lifecycleScope.launch { internetStatusCollector(this@MainActivity) }
        lifecycleScope.launch { planStateCollector(this@MainActivity) }
        // Shadowsocks sessions report through ConnectionManager; type 3 servers report through
        // the OpenConnect service binding instead.
        lifecycleScope.launch {
            connectionManager.status.collect { status ->
                if (viewModel().ipBundleState.value.type != 3) {
                    viewModel().vpnStatusState.value = status
                }
            }
        }
        val loginViewModel = loginViewModel()
        val mainViewModel = mainViewModel()
        val paymentViewModel = paymentViewModel()
        setContent {
            val navController = rememberNavController()
            val navigator = remember(navController) { LoginNavigator(navController) }
            val entry by navController.currentBackStackEntryAsState()
            val currentRoute = entry?.destination?.route
            val preferences by repository().preferencesFlow.collectAsState(initial = null)
            val account = preferences?.let { RailAccount.fromPreferences(it) }
            val railFocus = remember { FocusRequester() }
            AppMaterialTheme {
                CompositionLocalProvider(LocalMainViewModel provides mainViewModel, LocalRailAccount provides account) {
                    Row(Modifier.fillMaxSize()) {
                        // The rail belongs to the signed-in screens only.
                        if (resolveSelectedRoute(currentRoute) != null) {
                            RailNavigation(currentRoute, account, navigator, railFocus, Modifier)
                        }
                        // Screens that draw no background of their own show the palette's.
                        Box(Modifier.weight(1f).fillMaxHeight().background(AppColors.current().backgroundColor)) {
                            PeachScaffoldContent(
                                navController,
                                "splash",
                                navigator,
                                loginViewModel,
                                this@MainActivity,
                                mainViewModel,
                                currentRoute ?: "splash",
                                paymentViewModel,
                            )(androidx.compose.foundation.layout.a_2.a)
                        }
                    }
                    app.update.UpdateGate(this@MainActivity)
                }
            }
        }
    }

    override fun onDestroy() {
        vpnServiceConnection?.unbind()
        super.onDestroy()
    }

    /** Connects to the selected type 3 server through OpenConnect. */
    fun connectPremium() {
        lifecycleScope.launch { userStatusCheck(this@MainActivity) }
    }

    /** Connects to the selected server through Shadowsocks, asking for VPN consent if needed. */
    fun connectFree() {
        lifecycleScope.launch { checkConnection(this@MainActivity) }
    }

    /** Connects the selected server the way its type needs. */
    fun connectVpn() {
        if (viewModel().ipBundleState.value.type == 3) connectPremium() else connectFree()
    }

    /**
     * Stops the running session, of either kind: after another server is picked, the one running
     * may be of the other kind than the selected one.
     */
    fun disconnectVpn() {
        vpnServiceConnection?.service?.stopVPN()
        connectionManager.disconnect()
    }

    /** Drops the running session and connects the selected server (the one picked last). */
    fun reconnect() {
        disconnectVpn()
        lifecycleScope.launch {
            // The status must read DISCONNECTED first, or the OpenConnect path would treat the
            // request as a second press and stop again.
            emitDisconnected(this@MainActivity)
            connectVpn()
        }
    }
}
