/*
 * Stands in for `androidx.compose.runtime.saveable.rememberSaveable(*inputs, key = …, init = …)`
 * (default auto saver) called in lowered form.
 */
package bridge

import androidx.compose.runtime.Composer

object Saveables {
    fun rememberSaveable(inputs: Array<Any>, key: String?, init: () -> Any, composer: Composer, changed: Int): Any =
        composer.run { androidx.compose.runtime.saveable.rememberSaveable(*inputs, key = key, init = init) }
}
