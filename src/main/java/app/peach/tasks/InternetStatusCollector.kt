package app.peach.tasks

import android.widget.Toast
import com.valtavo.peach.MainActivity
import kotlinx.coroutines.flow.collectLatest
import network.NetworkUtils

suspend fun internetStatusCollector(activity: MainActivity){
    // Connectivity is checked once, so when offline autoStartState is never collected.
    if(NetworkUtils.isInternetAvailable(activity)) {
        activity.viewModel().autoStartState.collectLatest { value ->
            if (value) {
                // A session already running (another server, another protocol) is dropped first:
                // the connect paths toggle, and would stop it instead of connecting.
                activity.reconnect()
                // Resetting the flag makes each auto-start request connect once.
                activity.viewModel().autoStartState.emit(false)
            }
        }
    }
    else
    {
        Toast.makeText(activity,"No internet available",Toast.LENGTH_SHORT).show()
    }
}
