/*
 * Runs one of four actions chosen by mode, as a no-argument function object over four untyped
 * slots. Mode 0 handles a back press by offering it to registered handlers and otherwise moving
 * focus or calling a fallback. Mode 1 forwards three values to M0.s_2.h, and mode 2 refreshes an
 * infinite-transition animation state. Any other mode stores a server selection if none is stored
 * yet and then starts the VPN connection flow. Every branch returns Unit.
 */
package app.rail

import android.content.Intent
import android.net.VpnService
import android.widget.Toast
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import app.coroutines.SelectServerIpLambda
import app.util.NetworkUtils
import com.valtavo.peach.MainActivity
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.viewmodels.MainViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s.b
import s.d
import s.e
import s.h
import s.i
import s.j
import s.l

class VpnActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : Lambda<Any?>(0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Registered handlers run newest first; the first one returning true consumes the event
                val handlers = (first as BackHandlers).handlers
                if (handlers.isNotEmpty()) {
                    for (handler in handlers.asReversed()) {
                        if ((handler as () -> Any?).invoke() as Boolean) {
                            return Unit
                        }
                    }
                }
                // When no handler consumes the event, a false value in fourth's state requests
                // focus on second, and a true value calls third instead.
                if (!((fourth as MutableState<*>).value as Boolean)) {
                    (second as FocusRequester).requestFocus()
                } else {
                    (third as () -> Any?).invoke()
                }
                return Unit
            }
            1 -> {
                (first as M0.s_2).h(second as () -> Any?, third as DialogProperties, fourth as LayoutDirection)
                return Unit
            }
            2 -> {
                val animationState = second as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val initial = first as Number
                val target = third as Number
                // Restart the animation only when its start or end value changes
                if (initial != animationState.d || target != animationState.e) {
                    // On a change, d and e store first and third, and h gets a
                    // TargetBasedAnimation built from fourth's spec, the state's typeConverter and
                    // the two values. Three more fields are then set.
                    animationState.d = initial
                    animationState.e = target
                    animationState.h = TargetBasedAnimation(fourth as AnimationSpec<Any?>, animationState.typeConverter, initial, target, initialVelocityVector = null)
                    animationState.l.b.value = true
                    animationState.i = false
                    animationState.j = true
                }
                return Unit
            }
            else -> {
                // A selection is written only when preferences exist and lastSelectedServerIpId is
                // 0. The id comes from the IpBundle held in fourth's state and is handed to
                // SelectServerIpLambda in a coroutine on the view model's scope, so this branch
                // does not wait for it.
                val preferences = first as PeachPreferences?
                if (preferences != null && preferences.lastSelectedServerIpId == 0) {
                    val ipId = ((fourth as MutableState<*>).value as IpBundle).ipId
                    val viewModel = second as MainViewModel
                    viewModel.viewModelScope.launch(
                        block = SelectServerIpLambda(ipId, viewModel, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
                val activity = third as MainActivity
                // The VPN flow starts only when NetworkUtils reports a network; otherwise a short
                // toast is shown and nothing else happens.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // A non-null intent means the user still has to grant VPN permission
                    val intent: Intent? = VpnService.prepare(activity)
                    if (intent != null) {
                        activity.vpnPermissionLauncher.launch(intent)
                    } else {
                        activity.connectVpn()
                    }
                } else {
                    Toast.makeText(activity, "No internet available", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
        }
    }
}
