/*
 * Stands in for androidx.compose.ui.graphics names on packed colours: a0.n_2 = the colour helpers
 * (c = Color(Int), C = toArgb, E = BlendMode.toPorterDuffMode), a0.l_2.a =
 * BlendModeColorFilterHelper (a = the platform BlendModeColorFilter),
 * a0.k_2(color, blendMode, filter) = BlendModeColorFilter, a0.r_2 = Color (g_2 = Unspecified).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package a0

import android.graphics.PorterDuff
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

object n_2 {
    @JvmStatic fun c(color: Int): Long = Color(color).value.toLong()
    @JvmStatic fun C(color: Long): Int = Color(color.toULong()).toArgb()
    @JvmStatic fun E(blendMode: Int): PorterDuff.Mode = BlendMode(blendMode).toPorterDuffMode()
}

object l_2 {
    @JvmField val a = Helper()

    class Helper {
        @RequiresApi(29)
        fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
            android.graphics.BlendModeColorFilter(Color(color.toULong()).toArgb(), BlendMode(blendMode).toAndroidBlendMode())
    }
}

/** BlendModeColorFilter(color, blendMode) over an already built platform filter. */
fun k_2(color: Long, blendMode: Int, nativeColorFilter: android.graphics.ColorFilter): ColorFilter =
    BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode), nativeColorFilter)

typealias r_2 = Color

/** Color(value) from a packed colour. */
fun r_2(color: Long): Color = Color(color.toULong())

/** Color.Unspecified, packed. */
val Color.Companion.g_2: Long get() = Unspecified.value.toLong()
