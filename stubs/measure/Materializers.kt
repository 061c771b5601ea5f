/* Stands in for the layout modifier materializer (materializerOf) under a renamed name. */
package measure

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object Materializers {
    @JvmStatic
    fun materializerOf(modifier: Modifier): ComposableLambda = n0.W_2.i(modifier)
}
