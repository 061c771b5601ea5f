package app.rail

import app.screens.HomeScreens
import app.screens.ServerScreens
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.viewmodels.MainViewModel
import kotlin.jvm.internal.Lambda
import Q.d

/**
 * The target is picked by mode. Modes 0 and 1 have no secondary constructor and use the slots
 * directly.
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

    constructor(
        modifier: U.l_2,
        state: t1.A_2,
        viewModel: MainViewModel,
        route: String,
        controller: m2.o_2,
        changedFlags: Int,
    ) : this(route, state, viewModel, controller, modifier, changedFlags, 2)

    constructor(
        bundle: IpBundle,
        options: app.main.NetworkDetails,
        handler: app.login.NavigationAction,
        modifier: U.l_2,
        itemModifier: U.l_2,
        changedFlags: Int,
    ) : this(bundle, options, handler, itemModifier, modifier, changedFlags, 3)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as I.o_2
        (changedArg as Number).toInt()
        when (mode) {
            0 -> {
                val flags = I.q_2.K(changedFlags or 1)
                RailComponents.AccountHeader(
                    first as String,
                    second as RailAccount,
                    third as HeaderClickLambda,
                    fourth as Y.p_2,
                    fifth as U.l_2,
                    composer,
                    flags,
                )
            }
            1 -> {
                // Unlike the other modes, I.q_2.K runs before bit 0 is set. Keep that order when
                // editing.
                val flags = I.q_2.K(changedFlags) or 1
                (first as Q.a_2).d(second, third, fourth, fifth, composer, flags)
            }
            2 -> {
                val flags = I.q_2.K(changedFlags or 1)
                HomeScreens.HomeScreen(
                    fifth as U.l_2,
                    second as t1.A_2,
                    third as MainViewModel,
                    first as String,
                    fourth as m2.o_2,
                    composer,
                    flags,
                )
            }
            else -> {
                val flags = I.q_2.K(changedFlags or 1)
                ServerScreens.ServerItem(
                    first as IpBundle,
                    second as app.main.NetworkDetails,
                    third as app.login.NavigationAction,
                    fifth as U.l_2,
                    fourth as U.l_2,
                    composer,
                    flags,
                )
            }
        }
        return Unit
    }
}
