/*
 * Runs one of two login-related actions chosen by index. The fields are typed loosely and cast at
 * call time. Indices 0 and 1 read them as a MainActivity, a LoginViewModel and three MutableStates
 * for submitForgotPassword. Any other index reads them as a HostView, a () -> Unit, an
 * ActionTarget, a String and a LayoutDirection for invokeAction. If a field does not hold the type
 * its index expects, invoke throws ClassCastException.
 */
package app.login

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import androidx.compose.ui.unit.LayoutDirection
import app.peach.ui.ComposeHelpers
import platform.ActionTarget
import platform.HostView

class LoginAction(
    val activity: KeyEvent.Callback,
    val viewModel: Any?,
    val state: Any?,
    val emailState: Any?,
    val passwordState: Any?,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1 -> ComposeHelpers.submitForgotPassword(
                activity as MainActivity,
                viewModel as LoginViewModel,
                state as MutableState<Any?>,
                emailState as MutableState<Any?>,
                passwordState as MutableState<Any?>
            )
            else -> (activity as HostView).invokeAction(
                viewModel as () -> Unit,
                state as ActionTarget,
                emailState as String,
                passwordState as LayoutDirection
            )
        }
    }
}
