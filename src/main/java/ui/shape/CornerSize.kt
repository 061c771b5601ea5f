package ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * A corner size that turns into pixels for a shape of a given packed size. It is also a
 * foundation CornerSize, so the app's corner sizes can be handed to Compose shapes.
 */
interface CornerSize : androidx.compose.foundation.shape.CornerSize {
    fun toPx(shapeSize: Long, density: J0.b_2): Float

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override fun toPx(shapeSize: Size, density: Density): Float =
        toPx(shapeSize.packedValue, density as? J0.b_2 ?: DensityBridge(density))
}

/** A Density seen through the app's density interface. */
class DensityBridge(density: Density) : J0.b_2, Density by density
