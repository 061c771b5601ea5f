/* Stands in for foundation-layout's lowered Spacer (`w.q_2.b(composer, modifier)`). */
package w

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.run

object q_2 {
    /** Spacer(modifier). */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = composer.run { Spacer(modifier) }
}
