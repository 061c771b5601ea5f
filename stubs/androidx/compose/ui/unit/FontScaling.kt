/* ui-unit's file-private DensityWithConverter and LinearFontScaleConverter, for J0.d_2 and J0.m_2. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.ui.unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

internal fun densityWithConverter(density: Float, fontScale: Float, converter: FontScaleConverter): Density =
    DensityWithConverter(density, fontScale, converter)

internal fun linearFontScaleConverter(fontScale: Float): FontScaleConverter = LinearFontScaleConverter(fontScale)
