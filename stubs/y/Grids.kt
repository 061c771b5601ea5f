/*
 * Stands in for minified lazy-grid names: `G_2.a` rememberLazyGridState,
 * `a_2()` the grid's cells: three fixed columns (the items number their column as index % 3).
 */
package y

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import bridge.run

/** GridCells.Fixed(3). */
fun a_2(): GridCells = GridCells.Fixed(3)

object G_2 {
    /** rememberLazyGridState(). */
    @JvmStatic
    fun a(composer: Composer): LazyGridState = composer.run { rememberLazyGridState() }
}
