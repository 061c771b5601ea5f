/*
 * Stands in for androidx.compose.ui.platform names: q0.K_2.z = Modifier.testTag,
 * q0.g0_2.k = LocalLayoutDirection, q0.T_2 = the ComponentCallbacks2 a composition registers on
 * the application context.
 */
package q0

import android.content.ComponentCallbacks2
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

interface T_2 : ComponentCallbacks2
