/*
 * Reacts to a change of server-list state by showing a message and clearing it five seconds later.
 * A search starts a list update with the current query and shows a note paired with false. An
 * error shows its reason paired with true. The same state instance, or any other state, does
 * nothing.
 */
package app.servers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun statusMessageJob(
    query: MutableState<String>,
    model: MainViewModel,
    prevState: ServerListState,
    state: MutableState<ServerListState>,
    message: MutableState<Pair<String, Boolean>?>
) {
    if (state.value === prevState) return
    when (val s = state.value) {
        is ServerListState.Search -> {
            val terms = query.value
            model.viewModelScope.launch { model.updateServerList(terms) }
            message.value = Pair("Server list updated", false)
        }
        is ServerListState.Error -> {
            message.value = Pair(
                "Couldn't update the server list (${s.reason}). Showing the saved list.",
                true
            )
        }
        else -> return
    }
    delay(5_000)
    message.value = null
}
