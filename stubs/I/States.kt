/*
 * Stand-ins for the minified Compose state types: `I.c0_2` MutableState, `I.g0_2` MutableIntState
 * (with its minified accessors), `I.n0_2` CompositionLocalMap, `I.E0_2` SkippableUpdater.
 */
package I

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater

typealias c0_2<T> = MutableState<T>

typealias g0_2 = MutableIntState

/** intValue. */
fun MutableIntState.h(): Int = intValue

/** intValue = value. */
fun MutableIntState.i(value: Int) {
    intValue = value
}

typealias n0_2 = CompositionLocalMap

typealias E0_2 = SkippableUpdater<Any?>
