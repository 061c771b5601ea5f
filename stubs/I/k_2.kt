/* Stands in for the holder of Composer.Empty (`I.k_2.a`), the "nothing remembered yet" sentinel. */
package I

import androidx.compose.runtime.Composer

object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}
