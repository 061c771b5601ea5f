/*
 * Stands in for androidx.compose.ui.node's ComposeUiNode.Companion (p0.i_2): b = Constructor,
 * d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash.
 * p0.n_2 is the node factory type, p0.h_2 the node setter type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package p0

import androidx.compose.ui.node.ComposeUiNode

// ComposeUiNode is published but internal, so the types name it as Any.

typealias n_2 = () -> Any
typealias h_2 = (Any?, Any?) -> Unit

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Suppress("UNCHECKED_CAST")
object i_2 {
    @JvmField val b: n_2 = ComposeUiNode.Constructor as n_2
    @JvmField val d: h_2 = ComposeUiNode.SetResolvedCompositionLocals as h_2
    @JvmField val e: h_2 = ComposeUiNode.SetMeasurePolicy as h_2
    @JvmField val f: h_2 = ComposeUiNode.SetCompositeKeyHash as h_2
}
