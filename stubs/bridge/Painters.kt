/*
 * Stands in for `androidx.compose.ui.res.painterResource` called in lowered form
 * (`painterResource(id, composer)`).
 */
package bridge

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object Painters {
    fun painterResource(id: Int, composer: Composer): Painter =
        composer.run { androidx.compose.ui.res.painterResource(id) }
}
