package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bridge.composable1
import bridge.run
import theme.AppColors
import ui.theme.Dimens

/** The app's card: a rounded panel holding a column, in the lowered form its callers use. */
object AppCards {
    /**
     * [color] is the raw colour bits of the panel (0 or a set default bit 1 gives the palette's
     * surface); [padding] is in dp; [content] is a lowered `(ColumnScope, Composer, Int)` body.
     */
    @JvmStatic
    fun card(
        modifier: Modifier?,
        color: Long,
        padding: Float,
        arrangement: Arrangement.Vertical,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.run {
            val colors = AppColors.current()
            val panel = if (defaults and 0x2 != 0 || color == 0L) colors.surface else Color(color.toULong())
            val shape = RoundedCornerShape(Dimens.cardCornerRadius)
            val body = composable1<ColumnScope>(content)
            Column(
                modifier = (modifier ?: Modifier).background(panel, shape).padding(padding.dp),
                verticalArrangement = arrangement,
            ) {
                body(this)
            }
        }
    }
}
