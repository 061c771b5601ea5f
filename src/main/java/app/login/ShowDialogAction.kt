/*
 * Submits the sign-up form. Each invocation passes the activity, model, context and the four
 * string states, in declared order, to SignUpScreens.submitSignUp. The states belong to the
 * caller, which reads the values it needs from them.
 */
package app.login

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import signup.SignUpScreens

class ShowDialogAction(
    val activity: MainActivity,
    val model: LoginViewModel,
    val context: Context,
    val stateA: MutableState<String>,
    val stateB: MutableState<String>,
    val stateC: MutableState<String>,
    val stateD: MutableState<String>,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        SignUpScreens.submitSignUp(
            activity,
            model,
            context,
            stateA,
            stateB,
            stateC,
            stateD
        )
    }
}
