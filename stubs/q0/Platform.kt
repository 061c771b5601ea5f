/*
 * Stands in for an androidx.compose.ui.platform name: q0.K_2.z = Modifier.testTag.
 */
package q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object K_2 {
    @JvmStatic fun z(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
