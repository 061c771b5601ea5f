/*
 * Runs resolveDomain for each vpnStatusState value and cancels the previous run, including its
 * one-second delay, as soon as a newer status is emitted.
 */
package app.main

import androidx.compose.runtime.MutableState
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeLoginState(
    mainViewModel: MainViewModel,
    loginViewModel: LoginViewModel,
    bundleState: MutableState<IpBundle>,
):Unit {


    mainViewModel.vpnStatusState.collectLatest { status ->
        resolveDomain(model = loginViewModel, bundleState = bundleState, vpnState = status)
    }
}
