/*
 * AnimatedContent's measure policy, size modifier and per-state content as the library builds
 * them, for `r.g`, `r.k_2` and `r.d_2`; its package reaches the library's file-private parts.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.IntSize

/**
 * Casts the public transition scope to the library's implementation to build AnimatedContent's
 * measure policy and size modifier, and composes one state's content under AnimatedEnterExitImpl:
 * placed at the entering spec's z-index, exiting with ExitTransition.None while it is the segment
 * target, and removed from the visible list and target-size map on disposal.
 */
internal fun measurePolicy(scope: AnimatedContentTransitionScope<*>): MeasurePolicy =
    AnimatedContentMeasurePolicy(scope as AnimatedContentTransitionScopeImpl<*>)

@Suppress("UNCHECKED_CAST")
internal fun sizeModifier(scope: AnimatedContentTransitionScope<*>, sizeAnimation: Any?, sizeTransform: State<*>): Modifier =
    (scope as AnimatedContentTransitionScopeImpl<Any?>).SizeModifier(
        sizeAnimation as Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>, sizeTransform as State<SizeTransform?>,
    )

/** The content of [state]; [content] is the lowered `(AnimatedContentScope, S, Composer, Int)` body. */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun AnimatedContentItem(
    transition: Transition<Any?>,
    state: Any?,
    transitionSpec: (Any?) -> Any?,
    scope: AnimatedContentTransitionScopeImpl<Any?>,
    currentlyVisible: MutableList<Any?>,
    content: Any,
) {
    val specOnEnter = remember { transitionSpec(scope) as ContentTransform }
    val isSegmentTarget = transition.segment.targetState == state
    val exit = remember(isSegmentTarget) {
        if (isSegmentTarget) ExitTransition.None else (transitionSpec(scope) as ContentTransform).initialContentExit
    }
    val childData = remember { AnimatedContentTransitionScopeImpl.ChildData(state == transition.targetState) }
    val placed = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) { placeable.place(0, 0, specOnEnter.targetContentZIndex) }
    }
    AnimatedEnterExitImpl(
        transition,
        { it == state },
        placed.then(childData.apply { isTarget = state == transition.targetState }),
        specOnEnter.targetContentEnter,
        exit,
        { current, target -> current == EnterExitState.PostExit && target == EnterExitState.PostExit && !exit.data.hold },
        null,
    ) {
        DisposableEffect(this) {
            onDispose {
                currentlyVisible.remove(state)
                scope.targetSizeMap.remove(state)
            }
        }
        scope.targetSizeMap[state] = (this as AnimatedVisibilityScopeImpl).targetSize
        val contentScope = remember { AnimatedContentScopeImpl(this) }
        // A ComposableLambda reports arity 2 to Kotlin's function-type cast, so it is called directly.
        if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(contentScope, state, currentComposer, 0)
        else (content as (AnimatedContentScope, Any?, Composer, Int) -> Any?).invoke(contentScope, state, currentComposer, 0)
    }
}
