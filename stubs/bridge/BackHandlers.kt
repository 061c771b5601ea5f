/*
 * Stands in for `androidx.activity.compose.BackHandler(enabled, onBack)` called in lowered form.
 */
package bridge

import androidx.compose.runtime.Composer

object BackHandlers {
    fun BackHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) {
        composer.run { androidx.activity.compose.BackHandler(enabled) { onBack() } }
    }
}
