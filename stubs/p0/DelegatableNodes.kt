/*
 * Stands in for androidx.compose.ui.node's DelegatableNode helpers (p0.f_2): b = push the first
 * node of each child layout node (addLayoutNodeChildren), f = pop a node from a possibly null
 * stack; and DelegatingNode's delegate as `r`.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package p0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireLayoutNode

object f_2 {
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

/** DelegatingNode.delegate */
val DelegatingNode.r: Modifier.Node? get() = delegate
