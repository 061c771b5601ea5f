/*
 * Suspends until the preferences flow emits once, then writes that value's selectedProtocol into
 * the given Compose state. Any later preference changes are not followed.
 */
package app.main

import androidx.compose.runtime.MutableState
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.flow.first

// Loads the stored preferences once and copies the selected protocol into the state.
internal suspend fun syncSelectedProtocol(
    selectedProtocolState: MutableState<Int>,
    mainViewModel: MainViewModel
) {
    selectedProtocolState.value = mainViewModel.userPreferences.data.first().selectedProtocol
}
