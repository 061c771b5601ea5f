/*
 * Replays one of several composables as a (composer, changed) function object, choosing the target
 * by mode and passing along five captured values. Mode 0 calls RailComponents.AccountHeader, mode
 * 1 invokes a captured ComposableLambda with the other four values, mode 2 calls
 * HomeScreens.HomeScreen, and every other mode calls ServerScreens.ServerItem. Each branch casts
 * the untyped slots back to its target's parameter types, so a slot must hold the type its branch
 * expects or invoke throws ClassCastException.
 */
package app.rail

import androidx.compose.runtime.updateChangedFlags
import app.navigation.login.LoginNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import app.screens.HomeScreens
import app.screens.ServerScreens
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.viewmodels.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * The five slots are untyped, and which type sits in which slot depends on mode. The two secondary
 * constructors also store some arguments in a different order than they take them.
 */
class ComposeDelegateLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val changedFlags: Int,
    val mode: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Stores route in first and modifier in fifth, and mode 2 reads them back in HomeScreen's
     * parameter order.
     */
    constructor(
        modifier: Modifier,
        state: NavHostController,
        viewModel: MainViewModel,
        route: String,
        controller: LoginNavigator,
        changedFlags: Int,
    ) : this(route, state, viewModel, controller, modifier, changedFlags, 2)

    /**
     * Mode 3 falls into the else branch. itemModifier is stored in fourth and modifier in fifth,
     * and invoke passes fifth then fourth, so ServerItem receives modifier before itemModifier,
     * matching this constructor's parameter order.
     */
    constructor(
        bundle: IpBundle,
        options: app.main.NetworkDetails,
        handler: app.login.NavigationAction,
        modifier: Modifier,
        itemModifier: Modifier,
        changedFlags: Int,
    ) : this(bundle, options, handler, itemModifier, modifier, changedFlags, 3)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        when (mode) {
            0 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                RailComponents.AccountHeader(
                    first as String,
                    second as RailAccount,
                    third as HeaderClickLambda,
                    fourth as FocusRequester,
                    fifth as Modifier,
                    composer,
                    flags,
                )
            }
            1 -> {
                // Unlike the other modes, updateChangedFlags runs before bit 0 is set. Keep that order when
                // editing.
                val flags = updateChangedFlags(changedFlags) or 1
                (first as ComposableLambda).invoke(second, third, fourth, fifth, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                HomeScreens.HomeScreen(
                    fifth as Modifier,
                    second as NavHostController,
                    third as MainViewModel,
                    first as String,
                    fourth as LoginNavigator,
                    composer,
                    flags,
                )
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                ServerScreens.ServerItem(
                    first as IpBundle,
                    second as app.main.NetworkDetails,
                    third as app.login.NavigationAction,
                    fifth as Modifier,
                    fourth as Modifier,
                    composer,
                    flags,
                )
            }
        }
        return Unit
    }
}
