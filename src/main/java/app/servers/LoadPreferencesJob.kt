/*
 * Reads preferences on the IO dispatcher, then stores the result into the shared state after
 * switching back to the caller's context, where Compose readers observe it.
 */
package app.servers

import android.util.Log
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

suspend fun loadPreferencesJob(model: MainViewModel, prefs: MutableState<PeachPreferences?>) {
    Log.d("whyyy","1")
    val loaded = withContext(Dispatchers.IO) { loadPreferences(model) }
    prefs.value = loaded
}
