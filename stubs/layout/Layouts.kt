/*
 * Stands in for foundation-layout names under renamed holders: `Arrangements.spaced` is
 * Arrangement.spacedBy, `RowChildModifier.create` / `ColumnChildModifier.create` a Row / Column
 * child's Modifier.weight(1f), `RowPolicies`, `ColumnPolicies` and `BoxPolicies` the Row, Column
 * and Box measure policies (the scope instances and policy functions are internal).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import bridge.run

object Arrangements {
    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

object RowChildModifier {
    /** Modifier.weight(1f) inside a Row. */
    @JvmStatic
    fun create(): Modifier = with(RowScopeInstance) { Modifier.weight(1f, true) }
}

object ColumnChildModifier {
    /** Modifier.weight(1f) inside a Column. */
    @JvmStatic
    fun create(): Modifier = with(ColumnScopeInstance) { Modifier.weight(1f, true) }
}

object RowPolicies {
    /** The Row measure policy for the arrangement and vertical alignment. */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.run { rowMeasurePolicy(arrangement, alignment) }
}

object ColumnPolicies {
    /** The Column measure policy for the arrangement and horizontal alignment. */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.run { columnMeasurePolicy(arrangement, alignment) }
}

object BoxPolicies {
    /** The Box measure policy for the alignment. */
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        composer.run { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}
