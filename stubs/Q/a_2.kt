/* Stands in for the minified androidx.compose.runtime.internal.ComposableLambda (`Q.a_2`). */
package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias a_2 = ComposableLambda

/** The four-argument invoke(p1, p2, p3, p4, composer, changed). */
fun ComposableLambda.d(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int): Any? =
    invoke(p1, p2, p3, p4, composer, changed)
