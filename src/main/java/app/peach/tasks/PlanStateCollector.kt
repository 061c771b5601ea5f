package app.peach.tasks

import com.valtavo.peach.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge

/**
 * Acts on what the plan checks (checkConnection, userStatusCheck, connectJob) decide: a free-plan
 * account let through (splitTunnelState) connects the selected server the way its type needs; an
 * ended plan or a premium-only server (killSwitchState, protocolState) is refused with the reason
 * in the error holder. Each flag is cleared once handled, so the next press is seen again.
 */
suspend fun planStateCollector(activity: MainActivity) {
    val model = activity.viewModel()
    merge(model.splitTunnelState, model.killSwitchState, model.protocolState).collect {
        if (model.splitTunnelState.value) {
            model.splitTunnelState.value = false
            if (model.ipBundleState.value.type == 3) startAnyConnect(activity) else prepareVpn(activity)
        }
        if (model.killSwitchState.value) {
            model.killSwitchState.value = false
            val ended = activity.repository().preferencesFlow.first().userStatus == "3"
            activity.errorHolder().messages.value = if (ended) "Premium has ended" else "Please select a free server"
        }
        if (model.protocolState.value) {
            model.protocolState.value = false
            activity.errorHolder().messages.value = "Please select a free server"
        }
    }
}
