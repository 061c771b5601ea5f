/*
 * Stands in for minified lifecycle names: `L_2.j(viewModel)` is viewModelScope, `X_2`
 * ViewModelStoreOwner, `j` HasDefaultViewModelProviderFactory (g() its default factory).
 */
// Own class name: the default "LifecycleKt" would hide the real library class of that name.
@file:JvmName("LifecycleBridgeKt")
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

typealias X_2 = ViewModelStoreOwner
typealias j = HasDefaultViewModelProviderFactory

/** defaultViewModelProviderFactory. */
fun HasDefaultViewModelProviderFactory.g(): ViewModelProvider.Factory = defaultViewModelProviderFactory

object L_2 {
    /** viewModel.viewModelScope. */
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
