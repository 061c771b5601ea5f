/*
 * Suspending helper that emits true on the view model's killSwitchState flow.
 */
package app.vpn.state

import com.valtavo.peach.viewmodels.MainViewModel

suspend fun EmitTrueFlag(mainViewModel: MainViewModel) {
    mainViewModel.killSwitchState.emit(true)
}
