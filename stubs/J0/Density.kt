/*
 * Stands in for androidx.compose.ui.unit's Density names: J0.b_2 = Density (N = Dp.toPx,
 * O = TextUnit.toPx on a packed value), J0.d_2 = a Density with a font-scale converter
 * (DensityWithConverter), J0.m_2 = the linear font-scale converter, J0.h_2.a = the switch that
 * turns non-linear font scaling off (off by default).
 */
package J0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

interface b_2 : Density {
    /** Dp.toPx */
    fun N(dp: Float): Float = dp.dp.toPx()

    /** TextUnit.toPx, for a packed sp value. */
    fun O(textUnit: Long): Float = unpack(textUnit).toPx()
}

/** A packed TextUnit as a TextUnit. */
fun unpack(textUnit: Long): TextUnit = when (n_2.b(textUnit)) {
    0x100000000L -> n_2.c(textUnit).sp
    0x200000000L -> n_2.c(textUnit).em
    else -> TextUnit.Unspecified
}

class d_2(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter,
) : b_2 {
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp {
        check(type == androidx.compose.ui.unit.TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(value))
    }
}

class m_2(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale
    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}

object h_2 {
    @JvmField val a: MutableState<Boolean> = mutableStateOf(false)
}
