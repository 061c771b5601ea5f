/*
 * On its first call, a() gives MainActivity a ConnectionManager running on an IO supervised scope
 * and the settings object from the application component; the initialized flag turns every later
 * call into a no-op.
 */
package app.peach.tasks

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.datastore.core.DataStore
import com.valtavo.peach.MainActivity
import com.valtavo.peach.datastore.PeachPreferences
import connection.ConnectionManager
import e.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class MainActivityInitializer(
    val activity: MainActivity
) : b_2 {
    override fun a(context: ComponentActivity) {
        if (!activity.initialized) {
            // The flag is set before any wiring, so if a later step throws, the activity stays
            // marked initialized with its fields unset.
            activity.initialized = true
            val applicationComponent = (activity.componentHolder() as ServiceComponent).container
            val appContext: Context = applicationComponent.app.applicationContext
            bridge.DaggerPreconditions.checkNotNullFromProvides(appContext)
            val io = Dispatchers.IO
            bridge.DaggerPreconditions.checkNotNullFromProvides(io)
            // This scope is handed to ConnectionManager and never cancelled here.
            val scope = CoroutineScope(SupervisorJob() + io)
            bridge.DaggerPreconditions.checkNotNullFromProvides(scope)
            activity.connectionManager = ConnectionManager(appContext, scope)
            activity.settings = applicationComponent.connectionSettings.get() as DataStore<PeachPreferences>
        }
    }
}
