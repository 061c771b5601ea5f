/* Stands in for the layout modifier materializer (materializerOf, internal to ui) under a renamed name. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package measure

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object Materializers {
    @JvmStatic
    fun materializerOf(modifier: Modifier): ComposableLambda = androidx.compose.ui.layout.materializerOf(modifier) as ComposableLambda
}
