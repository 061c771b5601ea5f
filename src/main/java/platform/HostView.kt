package platform

import geometry.Bounds

/** A view that can show an action (a toolbar item, say) for a target at some bounds. */
interface HostView {
    fun invokeAction(action: () -> Unit, target: ActionTarget, label: String, bounds: Bounds)
}
