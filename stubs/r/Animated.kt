/*
 * Stands in for minified animation names around AnimatedContent: `l_2` the
 * AnimatedContentTransitionScope implementation (a transition, b contentAlignment; b() target and
 * c() initial state), `s_2` ContentTransform (d its SizeTransform), `K_2` SizeTransform (a clip),
 * `E_2` / `F_2` Enter / ExitTransition, `h_2` AnimatedContentScope, `g(scope)` the content
 * measure policy, `k_2` the size modifier, `d_2` the per-state content lambda. `c_2` holds the
 * small helpers the lowered layouts call (key-hash write, materialize, group ends, string joins).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r

import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.LayoutDirection
import bridge.run

typealias l_2<S> = AnimatedContentTransitionScope<S>
typealias s_2 = ContentTransform
typealias K_2 = SizeTransform
typealias E_2 = EnterTransition
typealias F_2 = ExitTransition
typealias h_2 = AnimatedContentScope
typealias g = MeasurePolicy

/** A new transition scope for [transition], aligning content by [contentAlignment]. */
fun <S> l_2(transition: Transition<S>, contentAlignment: Alignment): l_2<S> =
    AnimatedContentTransitionScopeImpl(transition, contentAlignment, LayoutDirection.Ltr)

/** The scope's transition. */
val <S> l_2<S>.a: Transition<S> get() = (this as AnimatedContentTransitionScopeImpl<S>).transition

/** The scope's content alignment. */
var l_2<*>.b: Alignment
    get() = contentAlignment
    set(value) {
        (this as AnimatedContentTransitionScopeImpl<*>).contentAlignment = value
    }

/** targetState. */
fun <S> l_2<S>.b(): S = targetState

/** initialState. */
fun <S> l_2<S>.c(): S = initialState

/** sizeTransform. */
val ContentTransform.d: SizeTransform? get() = sizeTransform

/** clip. */
val SizeTransform.a: Boolean get() = clip

/** The measure policy that lays out every visible state's content on top of each other. */
fun g(scope: l_2<*>): MeasurePolicy = AnimatedContentMeasurePolicy(scope as AnimatedContentTransitionScopeImpl<*>)

/**
 * The size part of AnimatedContent's modifier: measures the content and takes its size (the
 * animated size is left to the content itself here).
 */
@Suppress("UNUSED_PARAMETER")
fun k_2(scope: l_2<*>, sizeAnimation: Any?, sizeTransform: State<*>): Modifier = Modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}

/**
 * Content for one state of an AnimatedContent: shown while the transition targets [state], with
 * the enter/exit from [transitionSpec]; leaving drops it from [currentlyVisible]. [content] is the
 * lowered `(AnimatedContentScope, S, Composer, Int)` body.
 */
class d_2(
    val transition: Transition<*>,
    val state: Any?,
    val transitionSpec: (Any?) -> Any?,
    val scope: l_2<*>,
    val currentlyVisible: MutableList<Any?>,
    val content: Any,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.run {
            val spec = remember { transitionSpec(scope) as ContentTransform }
            (transition as Transition<Any?>).AnimatedVisibility(
                visible = { it == state },
                enter = spec.targetContentEnter,
                exit = spec.initialContentExit,
            ) {
                DisposableEffect(this) {
                    onDispose { currentlyVisible.remove(state) }
                }
                val contentScope = remember { AnimatedContentScopeImpl(this) }
                // A ComposableLambda reports arity 2 to Kotlin's function-type cast, so it is called directly.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(contentScope, state, currentComposer, 0)
                else (content as (AnimatedContentScope, Any?, Composer, Int) -> Any?).invoke(contentScope, state, currentComposer, 0)
            }
        }
    }
}

object c_2 {
    /** Stores the compound key hash and hands it to the node's setter (helpers.NodeHelpers). */
    @JvmStatic
    fun h(keyHash: Int, composer: Composer, value: Int, setter: Any) = helpers.NodeHelpers.updateKeyHash(keyHash, composer, value, setter)

    /** Runs the modifier materializer on the node, then opens the content group [key]. */
    @JvmStatic
    fun i(changed: Int, materializer: Any, updater: Any?, composer: Composer, key: Int) =
        helpers.NodeHelpers.materialize(changed, materializer, updater, composer, key)

    /** Closes four groups in order; a true flag closes a node, a false one a plain group. */
    @JvmStatic
    fun k(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        helpers.NodeHelpers.finishNode(composer, first, second, third, fourth)

    /** prefix + number + suffix. */
    @JvmStatic
    fun e(prefix: String, number: Int, suffix: String): String = prefix + number + suffix

    /** prefix + text + suffix. */
    @JvmStatic
    fun f(prefix: String, text: String, suffix: String): String = prefix + text + suffix
}
