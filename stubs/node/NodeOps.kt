/*
 * Stands in for androidx.compose.ui.node's ComposeUiNode.Companion, which is published but
 * internal: the node constructor and the setters of a layout node's measure policy, resolved
 * composition locals and composite key hash, as plain function types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package node

import androidx.compose.ui.node.ComposeUiNode

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Suppress("UNCHECKED_CAST")
object NodeOps {
    /** ComposeUiNode.Constructor */
    @JvmField val create: () -> Any = ComposeUiNode.Constructor as () -> Any
    /** ComposeUiNode.SetMeasurePolicy */
    @JvmField val setMeasurePolicy: (Any?, Any?) -> Unit = ComposeUiNode.SetMeasurePolicy as (Any?, Any?) -> Unit
    /** ComposeUiNode.SetResolvedCompositionLocals */
    @JvmField val setLocals: (Any?, Any?) -> Unit = ComposeUiNode.SetResolvedCompositionLocals as (Any?, Any?) -> Unit
    /** ComposeUiNode.SetCompositeKeyHash */
    @JvmField val setKeyHash: (Any?, Any?) -> Unit = ComposeUiNode.SetCompositeKeyHash as (Any?, Any?) -> Unit
}
