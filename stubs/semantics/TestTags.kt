/* Stands in for Modifier.testTag under a renamed name (semantics.TestTags). */
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object TestTags {
    @JvmStatic fun withTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
