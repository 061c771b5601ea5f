package app.peach.ui

import android.content.Context
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.MainViewModel

/** The connect button's action: connects, disconnects or cancels (ComposeHelpers.toggleConnection). */
@Suppress("UNCHECKED_CAST")
fun onConnectClick(
    context: Context,
    preferences: I.c0_2<*>,
    model: MainViewModel,
    activity: MainActivity,
    selectedServer: I.c0_2<*>,
    connectionStatus: I.c0_2<*>,
) = ComposeHelpers.toggleConnection(
    context,
    preferences as I.c0_2<Any?>,
    model,
    activity,
    selectedServer as I.c0_2<Any?>,
    connectionStatus as I.c0_2<Any?>,
)
