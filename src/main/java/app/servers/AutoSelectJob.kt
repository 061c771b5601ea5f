/*
 * Moves keyboard focus onto one country row of the server grid, scrolling it into view first. It
 * does nothing while a child is selected or the item list is empty, and itemList must be in the
 * grid's item order for the index to match.
 */
package app.servers

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import com.valtavo.peach.model.ParentRecyclerModel
import kotlinx.coroutines.flow.first

suspend fun autoSelectJob(
    selectedChild: ParentRecyclerModel?,
    itemList: List<Any>,
    countryItems: ArrayList<CountryItem>,
    gridState: LazyGridState,
    selectedCountry: MutableState<String?>,
    locks: MutableMap<String, FocusRequester>
) {
    if (selectedChild != null) return
    if (itemList.isEmpty()) return
    // The remembered key is used only if a country still has it; a stale key falls back to the
    // first country, and with no countries at all the job ends.
    val firstKey =
        selectedCountry.value?.takeIf { k -> countryItems.any { it.key == k } }
            ?: countryItems.firstOrNull()?.key ?: return
    val index = itemList.indexOfFirst { it is CountryItem && it.key == firstKey }
    if (index >= 0) {
        gridState.scrollToItem(index)
        // Wait until the row is laid out before focusing it
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.any { it.index == index } }.first { it }
    }
    runCatching { locks.getOrPut(firstKey) { FocusRequester() }.requestFocus() }
}
