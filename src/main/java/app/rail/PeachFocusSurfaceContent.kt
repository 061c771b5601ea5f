package app.rail

import G.j0_2
import I.E0_2
import I.*
import I.n0_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.theme.ThemeTypography
import kotlin.jvm.internal.Lambda
import n0.G_2
import n0.W_2
import U.g
import x.P_2

/**
 * Row of icon and label for one RailEntry. firstResourceId is used as the color for both the icon
 * tint and the label text.
 */
class PeachFocusSurfaceContent(
    val styles: RailEntry,
    val firstResourceId: Long,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        scopeArg as androidx.compose.foundation.layout.a_2
        val composer = composerArg as I.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.z()) {
            composer.M()
        } else {
            val emptyModifier = U.i_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f)
                .g(androidx.compose.foundation.layout.c_2.b)
            // The same 10f serves as horizontal padding and as the gap between icon and label.
            val spacing = 10f
            val paddedModifier = androidx.compose.foundation.layout.b_2.h(rowModifier, spacing, 0.0f, 2)
            val verticalAlignment: U.c_2 = U.a_2.i
            val arrangement: x.f_2 = x.i_2.g(spacing)
            composer.R(693286680)
            val rowPolicy: G_2 = P_2.a(arrangement, verticalAlignment, composer)
            composer.R(-1323940314)
            val keyHash = composer.P
            val locals: n0_2 = composer.n()
            val constructor: p0.n_2 = p0.i_2.b
            val skippable: Q.a_2 = W_2.i(paddedModifier)
            composer.U()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            I.q_2.J(composer, p0.i_2.e, rowPolicy)
            I.q_2.J(composer, p0.i_2.d, locals)
            val setKeyHash: p0.h_2 = p0.i_2.f
            if (composer.O || composer.H() != keyHash) {
                r.c_2.h(keyHash, composer, keyHash, setKeyHash)
            }
            r.c_2.i(0, skippable, E0_2(composer), composer, 2058660585)
            val entry = styles
            // Icon
            val painter: d0.b_2 = bridge.Painters.painterResource(entry.iconRes, composer)
            val iconModifier = androidx.compose.foundation.layout.c_2.g(emptyModifier, 20f)
            val color = firstResourceId
            // Both branches use mode 5 and the same color. Only the way the platform filter is
            // built depends on the API level.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                a0.l_2.a.a(color, 5)
            } else {
                val argb = a0.n_2.C(color)
                val mode = a0.n_2.E(5)
                PorterDuffColorFilter(argb, mode)
            }
            // The wrapped filter carries the same color and mode 5 that were used to build it, so
            // the two stay consistent.
            bridge.Images.Image(painter, null, iconModifier, null, null, 0.0f, a0.k_2(color, 5, filter), composer, 440, 56)
            // Text
            val labelStyle = ThemeTypography.label
            // The label is drawn in the same color as the icon, with the theme label style.
            j0_2.b(
                entry.label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                labelStyle, composer, 0, 1575936, 57338,
            )
            r.c_2.k(composer, false, true, false, false)
        }
        return Unit
    }
}
