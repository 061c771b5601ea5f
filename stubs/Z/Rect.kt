/*
 * Stands in for androidx.compose.ui.geometry.Rect (Z.d_2), as a small class because Java reads
 * its fields: a = left, b = top, c = right, d = bottom; f = translate(offset); e = Rect.Zero.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package Z

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class d_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
) {
    /** Rect.translate(offset) */
    fun f(offset: Long): d_2 = of(toRect().translate(Offset(offset)))

    fun toRect(): Rect = Rect(a, b, c, d)

    override fun equals(other: Any?): Boolean = other is d_2 && toRect() == other.toRect()
    override fun hashCode(): Int = toRect().hashCode()
    override fun toString(): String = toRect().toString()

    companion object {
        /** Rect.Zero */
        @JvmField val e: d_2 = of(Rect.Zero)

        @JvmStatic fun of(rect: Rect): d_2 = d_2(rect.left, rect.top, rect.right, rect.bottom)
    }
}
