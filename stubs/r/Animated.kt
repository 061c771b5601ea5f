/*
 * Stands in for minified animation names around AnimatedContent: `l_2` the
 * AnimatedContentTransitionScope implementation (a transition, b contentAlignment; b() target
 * state), SizeTransform's clip as `a`, `g` MeasurePolicy and `g(scope)` the content measure
 * policy, `k_2` the size modifier, `d_2` the per-state content lambda.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package r

import androidx.compose.animation.AnimatedContentItem
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.measurePolicy
import androidx.compose.animation.sizeModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.LayoutDirection
import bridge.run

typealias l_2<S> = AnimatedContentTransitionScope<S>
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

/** clip. */
val SizeTransform.a: Boolean get() = clip

/** The measure policy that lays out every visible state's content on top of each other. */
fun g(scope: l_2<*>): MeasurePolicy = measurePolicy(scope)

/** The size part of AnimatedContent's modifier: the scope's size modifier, animating to the target content's size. */
fun k_2(scope: l_2<*>, sizeAnimation: Any?, sizeTransform: State<*>): Modifier = sizeModifier(scope, sizeAnimation, sizeTransform)

/** Content for one state of an AnimatedContent (the library's per-state content lambda). */
@Suppress("UNCHECKED_CAST")
fun d_2(transition: Transition<*>, state: Any?, transitionSpec: (Any?) -> Any?, scope: l_2<*>, currentlyVisible: MutableList<Any?>, content: Any) =
    { composer: Composer, _: Int ->
        composer.run {
            AnimatedContentItem(transition as Transition<Any?>, state, transitionSpec, scope as AnimatedContentTransitionScopeImpl<Any?>, currentlyVisible, content)
        }
    }
