package app.rail

import C.A0_2
import kotlin.jvm.internal.Lambda
import r.E_2
import r.F_2
import s.e0_2

/**
 * Two wrappers picked by mode. Mode 1 keeps enter in third and exit in fourth, so the slots differ
 * from the constructor order.
 */
class ContentWrapperLambda private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val modifier: U.l_2,
    val extraContent: (Any?, Any?) -> Any?,
    val content: Q.a_2,
    val changedFlags: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    constructor(
        title: String,
        account: RailAccount,
        railState: A0_2,
        onBack: A.g,
        modifier: U.l_2,
        extraContent: (Any?, Any?) -> Any?,
        content: Q.a_2,
        changedFlags: Int,
    ) : this(0, title, account, railState, onBack, modifier, extraContent, content, changedFlags)

    constructor(
        transitionState: e0_2<*>,
        alignment: S.a_2,
        modifier: U.l_2,
        enter: E_2,
        exit: F_2,
        extraContent: (Any?, Any?) -> Any?,
        content: Q.a_2,
        changedFlags: Int,
    ) : this(1, transitionState, alignment, enter, exit, modifier, extraContent, content, changedFlags)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as I.o_2
        (changedArg as Number).toInt()
        // Flags come only from the captured changedFlags, with bit 0 forced on before I.q_2.K. For
        // example, 0x10 becomes 0x11.
        val flags = I.q_2.K(changedFlags or 1)
        when (mode) {
            0 -> RailScreens.RailScreen(
                first as String,
                second as RailAccount,
                third as A0_2,
                fourth as A.g,
                modifier,
                extraContent,
                content,
                composer,
                flags,
            )
            else -> androidx.compose.animation.a_2.a(
                first as e0_2<*>,
                second as S.a_2,
                modifier,
                third as E_2,
                fourth as F_2,
                extraContent,
                content,
                composer,
                flags,
            )
        }
        return Unit
    }
}
