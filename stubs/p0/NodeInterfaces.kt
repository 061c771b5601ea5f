/*
 * Stands in for an androidx.compose.ui.node interface that Java classes implement:
 * p0.k_2 = LayoutAwareModifierNode whose onPlaced hands the coordinates to f0.
 */
package p0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode

interface k_2 : LayoutAwareModifierNode {
    /** onPlaced, with the coordinates wrapped. */
    fun f0(root: n0.r_2)

    override fun onPlaced(coordinates: LayoutCoordinates) {
        f0(n0.r_2(coordinates))
    }
}
