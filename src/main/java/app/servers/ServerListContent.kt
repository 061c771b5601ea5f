/*
 * Lays out section headers and country rows in a lazy grid with spanCount columns. Headers span
 * the whole line and each country takes one cell. Focus requesters and the click handler pass
 * unchanged to every country row.
 */
package app.servers

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

@Composable
fun ServerListContent(
    items: List<ServerListItem>,
    focusRequesterFor: (String) -> FocusRequester,
    upRequester: FocusRequester,
    downRequester: FocusRequester,
    modifier: Modifier,
    spanCount: Int,
    onItemClick: (CountryItem) -> Unit
) {
    val cols = spanCount

    LazyVerticalGrid(
        columns = GridCells.Fixed(cols),
        modifier = modifier
    ) {
        items.forEach { entry ->
            when (entry) {
                is SectionHeaderItem -> item(span = SpanItemFactory.Full) { SectionHeader(entry) }
                is CountryItem -> item(key = entry.key) {
                    CountryRow(
                        country = entry,
                        focusRequesterFor = focusRequesterFor,
                        upRequester = upRequester,
                        downRequester = downRequester,
                        onClick = onItemClick
                    )
                }
            }
        }
    }
}
