/*
 * Wraps a call to either RailComponents.RailItem or ComposeHelpers.HomeScreen as a (composer,
 * changed) function object. Only the two secondary constructors can set mode, to 0 for RailItem or
 * 1 for HomeScreen. Each fills the three untyped slots and the enabled flag, and invoke casts the
 * slots back in the target's parameter order.
 */
package app.rail

import androidx.compose.runtime.updateChangedFlags
import app.navigation.login.LoginNavigator
import app.peach.ui.ComposeHelpers
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class LoginScreenLambda private constructor(
    val mode: Int,
    val first: Any?,
    val enabled: Boolean,
    val second: Any?,
    val third: Any?,
    val changedFlags: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Here the enabled field carries selected, which RailItem receives as its second argument.
     */
    constructor(
        entry: RailEntry,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, entry, selected, onClick, modifier, changedFlags)

    /**
     * mainViewModel goes into second and loginViewModel into third, and enabled is passed fourth
     * to HomeScreen.
     */
    constructor(
        controller: LoginNavigator,
        mainViewModel: MainViewModel,
        loginViewModel: LoginViewModel,
        enabled: Boolean,
        changedFlags: Int,
    ) : this(1, controller, enabled, mainViewModel, loginViewModel, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // Both modes use the captured changedFlags with bit 0 forced on. For example, 0x4 becomes
        // 0x5 before updateChangedFlags.
        val flags = updateChangedFlags(changedFlags or 1)
        when (mode) {
            0 -> RailComponents.RailItem(
                first as RailEntry,
                enabled,
                second as () -> Unit,
                third as Modifier,
                composer,
                flags,
            )
            else -> ComposeHelpers.HomeScreen(
                first as LoginNavigator,
                second as MainViewModel,
                third as LoginViewModel,
                enabled,
                composer,
                flags,
            )
        }
        return Unit
    }
}
