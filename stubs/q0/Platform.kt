/*
 * Stands in for androidx.compose.ui.platform names: q0.K_2.z = Modifier.testTag,
 * q0.g0_2.k = LocalLayoutDirection.
 */
package q0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection

object K_2 {
    @JvmStatic fun z(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

object g0_2 {
    @JvmField val k: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
