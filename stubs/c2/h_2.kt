/* Stands in for Compose ui-unit's `sp` builders under a minified holder: G(Int) and F(Double) are `Int.sp` and `Double.sp`, packed as Java sees a TextUnit (unit bits Sp = 1 shl 32, then the float's bits; read back by J0.unpack). */
package c2

object h_2 {
    @JvmStatic
    fun G(value: Int): Long = sp(value.toFloat())

    @JvmStatic
    fun F(value: Double): Long = sp(value.toFloat())

    private fun sp(value: Float): Long = 0x100000000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
