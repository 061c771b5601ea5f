/*
 * Passes each ipBundleState value to handleMainState, cancelling an unfinished handler when a
 * newer state arrives.
 */
package app.main

import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeMainState(
    viewModel: MainViewModel,
):Unit {
    viewModel.ipBundleState.collectLatest { state ->
        viewModel.handleMainState(state)
    }
}
