/*
 * Stands in for androidx.compose.ui.node interfaces that Java classes implement:
 * p0.v = CompositionLocalConsumerModifierNode, p0.k_2 = LayoutAwareModifierNode whose onPlaced
 * hands the coordinates to f0.
 */
package p0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode

interface v : CompositionLocalConsumerModifierNode

interface k_2 : LayoutAwareModifierNode {
    /** onPlaced, with the coordinates wrapped. */
    fun f0(root: n0.r_2)

    override fun onPlaced(coordinates: LayoutCoordinates) {
        f0(n0.r_2(coordinates))
    }
}
