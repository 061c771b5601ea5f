/*
 * Stand-ins for minified androidx.compose.runtime.snapshots names: `S.t_2` SnapshotStateList and
 * `S.z_2` its list iterator (StateListIterator, internal to the runtime; a MutableListIterator),
 * `S.a_2` the visibility predicate that AnimatedVisibility's transition overload takes.
 */
package S

import androidx.compose.runtime.snapshots.SnapshotStateList

typealias t_2<T> = SnapshotStateList<T>

typealias z_2<T> = MutableListIterator<T>

/** The visibility predicate handed to AnimatedVisibility's transition overload, `(state) -> Boolean`. */
typealias a_2 = (Any?) -> Boolean
