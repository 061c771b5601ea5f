/*
 * Stands in for minified animation-core names: Transition's members (b() currentState, c the target
 * state as a State, c() the segment), `F_2` an InfiniteTransition's animation state with the
 * fields the lowered updateValues code writes (d initial, e target, h animation,
 * i finished, j start-on-next-frame, l the owning transition, whose b is its refresh flag),
 * `d_2.f` createDeferredAnimation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package s

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bridge.run

typealias F_2 = InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>

/** currentState. */
fun <S> Transition<S>.b(): S = currentState

/** targetState, read as a State. */
val <S> Transition<S>.c: State<S>
    get() = object : State<S> {
        override val value: S get() = targetState
    }

/** The current segment. */
fun <S> Transition<S>.c(): Transition.Segment<S> = segment

private fun F_2.field(name: String) = InfiniteTransition.TransitionAnimationState::class.java.getDeclaredField(name).apply { isAccessible = true }

/** initialValue. */
var F_2.d: Any?
    get() = initialValue
    set(value) {
        initialValue = value
    }

/** targetValue. */
var F_2.e: Any?
    get() = targetValue
    set(value) {
        targetValue = value
    }

/** The running animation. */
var F_2.h: TargetBasedAnimation<Any?, AnimationVector>
    get() = animation
    set(value) {
        field("animation").set(this, value)
    }

/** isFinished. */
var F_2.i: Boolean
    get() = isFinished
    set(value) {
        isFinished = value
    }

/** startOnTheNextFrame. */
var F_2.j: Boolean
    get() = field("startOnTheNextFrame").getBoolean(this)
    set(value) {
        field("startOnTheNextFrame").setBoolean(this, value)
    }

/** The InfiniteTransition this animation belongs to. */
val F_2.l: InfiniteTransition get() = field("this\$0").get(this) as InfiniteTransition

/** The flag that asks the transition to refresh its children. */
@Suppress("UNCHECKED_CAST")
val InfiniteTransition.b: MutableState<Boolean>
    get() = InfiniteTransition::class.java.getDeclaredField("refreshChildNeeded\$delegate").apply { isAccessible = true }.get(this) as MutableState<Boolean>

object d_2 {
    /** transition.createDeferredAnimation(converter, label). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <S, T, V : AnimationVector> f(
        transition: Transition<S>, converter: TwoWayConverter<T, V>, label: String?, composer: Composer, changed: Int,
    ): Transition<S>.DeferredAnimation<T, V> = composer.run { transition.createDeferredAnimation(converter, label ?: "DeferredAnimation") }
}
