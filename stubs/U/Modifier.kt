/*
 * Stands in for androidx.compose.ui's minified names: the Modifier.Node fields the focus walk in
 * ComposeHelpers reads (i = child, f = kindSet, g_2 = aggregateChildKindSet, k = coordinator).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package U

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

/** Modifier.Node.child */
val Modifier.Node.i: Modifier.Node? get() = child

/** Modifier.Node.kindSet */
val Modifier.Node.f: Int get() = kindSet

/** Modifier.Node.aggregateChildKindSet */
val Modifier.Node.g_2: Int get() = aggregateChildKindSet

/** The node's coordinator, as the layout coordinates bridge. */
val DelegatableNode.k: n0.r_2? get() = node.coordinator?.let { n0.r_2(it) }
