/* Renamed ComposableLambdaKt: `Lambdas.tracked(composer, key, block)` is composableLambda(composer, key, true, block). */
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object Lambdas {
    @JvmStatic
    fun tracked(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
