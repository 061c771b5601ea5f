/*
 * Stands in for androidx.compose.ui.node's DelegatableNode helpers (p0.f_2): p = currentValueOf,
 * b = push the first node of each child layout node (addLayoutNodeChildren), f = pop a node from
 * a possibly null stack. p0.m_2 = DelegatingNode (r = its delegate).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package p0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutNode

object f_2 {
    @JvmStatic
    fun <T> p(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    @JvmStatic
    fun b(stack: MutableVector<Modifier.Node>, node: Modifier.Node) {
        val children = node.requireLayoutNode().zSortedChildren
        for (index in children.size - 1 downTo 0) {
            stack.add(children[index].nodes.head)
        }
    }

    @JvmStatic
    fun f(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
}

typealias m_2 = DelegatingNode

/** DelegatingNode.delegate */
val DelegatingNode.r: Modifier.Node? get() = delegate
