/*
 * Stands in for androidx.compose.ui.unit's Density names: J0.b_2 = Density (N = Dp.toPx,
 * O = TextUnit.toPx on a packed value), J0.d_2 = the library's Density with a font-scale
 * converter (DensityWithConverter), J0.m_2 = its linear font-scale converter, J0.h_2.a = the
 * switch that turns non-linear font scaling off, which this library version does not have (so it
 * is never on).
 */
package J0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.densityWithConverter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.linearFontScaleConverter
import bridge.textUnitOf

interface b_2 : Density {
    /** Dp.toPx */
    fun N(dp: Float): Float = dp.dp.toPx()

    /** TextUnit.toPx, for a packed sp value. */
    fun O(textUnit: Long): Float = textUnitOf(textUnit).toPx()
}

class d_2(density: Float, fontScale: Float, converter: FontScaleConverter) :
    b_2, Density by densityWithConverter(density, fontScale, converter)

fun m_2(fontScale: Float): FontScaleConverter = linearFontScaleConverter(fontScale)

object h_2 {
    @JvmField val a: Lazy<Boolean> = lazyOf(false)
}
