package app.peach.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.MainViewModel

/** The connect button's action: connects, disconnects or cancels (ComposeHelpers.toggleConnection). */
@Suppress("UNCHECKED_CAST")
fun onConnectClick(
    context: Context,
    preferences: MutableState<*>,
    model: MainViewModel,
    activity: MainActivity,
    selectedServer: MutableState<*>,
    connectionStatus: MutableState<*>,
) = ComposeHelpers.toggleConnection(
    context,
    preferences as MutableState<Any?>,
    model,
    activity,
    selectedServer as MutableState<Any?>,
    connectionStatus as MutableState<Any?>,
)
