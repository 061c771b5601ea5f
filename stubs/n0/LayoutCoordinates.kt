/*
 * Stands in for androidx.compose.ui.layout names: n0.r_2 = the
 * LayoutCoordinates of a node (a small class because Java code holds it): r = isAttached,
 * f = localBoundingBoxOf, h = localToWindow, l = the layout node's LayoutInfo.
 * n0.W_2 = the layout helpers: g = findRootCoordinates,
 * e = the node's own bounds.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package n0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.toSize

class r_2(@JvmField val coordinates: LayoutCoordinates) {
    /** isAttached */
    fun r(): Boolean = coordinates.isAttached

    /** localBoundingBoxOf(source, clipBounds) */
    fun f(source: r_2, clipBounds: Boolean): Z.d_2 = Z.d_2.of(coordinates.localBoundingBoxOf(source.coordinates, clipBounds))

    /** localToWindow, on packed offsets */
    fun h(relativeToLocal: Long): Long = coordinates.localToWindow(Offset(relativeToLocal)).packedValue

    /** The layout node behind these coordinates. */
    val l: LayoutInfo? get() = (coordinates as? NodeCoordinator)?.layoutNode
}

object W_2 {
    @JvmStatic
    fun g(coordinates: r_2): r_2 = r_2(coordinates.coordinates.findRootCoordinates())

    @JvmStatic
    fun e(coordinates: r_2): Z.d_2 = Z.d_2.of(androidx.compose.ui.geometry.Rect(Offset.Zero, coordinates.coordinates.size.toSize()))
}
