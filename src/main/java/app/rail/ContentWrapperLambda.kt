/*
 * Wraps a call to one of two composables as a (composer, changed) function object. It carries four
 * slot values plus a modifier, an extra content function and a ComposableLambda. Because the
 * primary constructor is private, mode is only 0 (RailScreen, from the first secondary
 * constructor) or 1 (the else branch, from the second). Both branches pass the same modifier,
 * extraContent, content, composer and computed flags, and only the four slots differ.
 */
package app.rail

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentWrapperLambda private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val modifier: Modifier,
    val extraContent: (Any?, Any?) -> Any?,
    val content: ComposableLambda,
    val changedFlags: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    constructor(
        title: String,
        account: RailAccount,
        railState: DrawerState,
        onBack: () -> Any?,
        modifier: Modifier,
        extraContent: (Any?, Any?) -> Any?,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(0, title, account, railState, onBack, modifier, extraContent, content, changedFlags)

    /**
     * Slots are filled as transition, alignment, enter, exit. The else branch casts them in that
     * order and inserts modifier after alignment, so the call sees transitionState, alignment,
     * modifier, enter, exit, the order taken here.
     */
    constructor(
        transitionState: Transition<*>,
        alignment: (Any?) -> Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        extraContent: (Any?, Any?) -> Any?,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(1, transitionState, alignment, enter, exit, modifier, extraContent, content, changedFlags)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // Flags come only from the captured changedFlags, with bit 0 forced on before updateChangedFlags. For
        // example, 0x10 becomes 0x11.
        val flags = updateChangedFlags(changedFlags or 1)
        when (mode) {
            0 -> RailScreens.RailScreen(
                first as String,
                second as RailAccount,
                third as DrawerState,
                fourth as () -> Any?,
                modifier,
                extraContent,
                content,
                composer,
                flags,
            )
            else -> androidx.compose.animation.a_2.a(
                first as Transition<*>,
                second as (Any?) -> Boolean,
                modifier,
                third as EnterTransition,
                fourth as ExitTransition,
                extraContent,
                content,
                composer,
                flags,
            )
        }
        return Unit
    }
}
