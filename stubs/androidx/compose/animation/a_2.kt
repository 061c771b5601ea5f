/*
 * Stands in for animation's minified AnimatedVisibilityKt (`a_2.a`): the lowered
 * AnimatedEnterExitImpl(transition, visible, modifier, enter, exit, shouldDisposeBlock, content).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.composable1
import bridge.run

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        transition: Transition<*>, visible: Any, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
        shouldDisposeBlock: Any, content: Any, composer: Composer, changed: Int,
    ) {
        val body = composable1<AnimatedVisibilityScope>(content)
        val dispose = shouldDisposeBlock as (Any?, Any?) -> Any?
        composer.run {
            AnimatedEnterExitImpl(
                transition as Transition<Any?>, visible as (Any?) -> Boolean, modifier, enter, exit,
                { a, b -> dispose(a, b) as Boolean }, null, body,
            )
        }
    }
}
