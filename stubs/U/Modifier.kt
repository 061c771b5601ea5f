/*
 * Stands in for androidx.compose.ui's minified names: U.l_2 = Modifier (g = then),
 * U.i_2 = Modifier.Companion (a = the empty Modifier), U.k_2 = Modifier.Node with the node
 * fields the focus walk in ComposeHelpers reads (d = node, p = isAttached, i = child,
 * f = kindSet, g_2 = aggregateChildKindSet, k = coordinator).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package U

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

typealias l_2 = Modifier

/** Modifier.then */
fun Modifier.g(other: Modifier): Modifier = then(other)

object i_2 {
    /** The empty Modifier (Modifier.Companion). */
    @JvmField
    val a: Modifier = Modifier
}

typealias k_2 = Modifier.Node

/** DelegatableNode.node */
val DelegatableNode.d: Modifier.Node get() = node

/** Modifier.Node.isAttached */
val Modifier.Node.p: Boolean get() = isAttached

/** Modifier.Node.child */
val Modifier.Node.i: Modifier.Node? get() = child

/** Modifier.Node.kindSet */
val Modifier.Node.f: Int get() = kindSet

/** Modifier.Node.aggregateChildKindSet */
val Modifier.Node.g_2: Int get() = aggregateChildKindSet

/** The node's coordinator, as the layout coordinates bridge. */
val DelegatableNode.k: n0.r_2? get() = node.coordinator?.let { n0.r_2(it) }
