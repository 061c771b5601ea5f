/*
 * Stands in for minified foundation-layout classes: `a_2` the BoxScope (with `a_2.a` the scope
 * instance and `a(modifier, alignment)` = align), `b_2` PaddingKt (padding, PaddingValues) and
 * `c_2` SizeKt (fillMax*, size, width). Sizes are in dp.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** BoxScope: `a(modifier, alignment)` is Modifier.align. */
interface a_2 : BoxScope {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    companion object {
        /** The shared box scope. */
        @JvmField
        val a: a_2 = object : a_2, BoxScope by BoxScopeInstance {}
    }
}

object b_2 {
    /** PaddingValues(horizontal = 0, vertical = [vertical]) (mask bit 0: horizontal left at its default). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(mask: Int, vertical: Float): PaddingValues = PaddingValues(horizontal = 0.dp, vertical = vertical.dp)

    /** Modifier.padding(all). */
    @JvmStatic
    fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical); defaulted values arrive as 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Modifier.padding(start, top, end) with bottom left at 0; defaulted values arrive as 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, mask: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp)
}

object c_2 {
    /** fillMaxHeight() */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.size(size). */
    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.width(width). */
    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
