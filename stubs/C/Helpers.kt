/*
 * Stands in for minified names in `C`: `o_2` (j: remember's new FocusRequester, stored in the
 * open remember slot; q: the index-message string join), `e0_2.k` foundation text's ceilToIntPx.
 */
package C

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import kotlin.math.ceil
import kotlin.math.roundToInt

object o_2 {
    /** A new FocusRequester, written into the remember slot the caller just read as empty. */
    @JvmStatic
    fun j(composer: Composer): FocusRequester {
        val requester = FocusRequester()
        composer.updateRememberedValue(requester)
        return requester
    }

    /** first + a + second + b + third. */
    @JvmStatic
    fun q(first: String, a: Int, b: Int, second: String, third: String): String = first + a + second + b + third
}

object e0_2 {
    /** ceil(value) rounded to an Int pixel count. */
    @JvmStatic
    fun k(value: Float): Int = ceil(value).roundToInt()
}
