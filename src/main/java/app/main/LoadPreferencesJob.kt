/*
 * Stores the loaded preferences in currentPrefsState. Only with autoLogin set and an uninitialized
 * MainViewModel, it waits for the first IP bundle that checkAutoLogin accepts and then launches
 * AutoConnectCheck on the activity's lifecycle scope.
 */
package app.main

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.valtavo.peach.MainActivity
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun loadPreferences(
    currentPrefsState: MutableState<PeachPreferences?>,
    autoLogin: Boolean,
    loginViewModel: LoginViewModel,
    mainViewModel: MainViewModel,
    activity: MainActivity
):Unit {
  currentPrefsState.value = loginViewModel.loadPreferences()
  if (!autoLogin||mainViewModel.initialized)return
  mainViewModel.ipBundleState.first {
    value -> checkAutoLogin(value)
  }
  // Marks the model so that later calls stop at the early return.
  mainViewModel.initialized = true

  activity.lifecycleScope.launch {
    app.peach.tasks.autoConnectCheck(activity = activity)
  }

}
