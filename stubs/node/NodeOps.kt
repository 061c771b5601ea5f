/* Stands in for ComposeUiNode.Companion under a renamed name (node.NodeOps); same members as p0.i_2. */
package node

object NodeOps {
    /** ComposeUiNode.Constructor */
    @JvmField val create: p0.n_2 = p0.i_2.b
    /** ComposeUiNode.SetMeasurePolicy */
    @JvmField val setMeasurePolicy: p0.h_2 = p0.i_2.e
    /** ComposeUiNode.SetResolvedCompositionLocals */
    @JvmField val setLocals: p0.h_2 = p0.i_2.d
    /** ComposeUiNode.SetCompositeKeyHash */
    @JvmField val setKeyHash: p0.h_2 = p0.i_2.f
}
