package startup

import android.content.Context
import vpncore.TextFieldHelper

/** Start-up work MainApp runs once, after the native libraries are loaded. */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        // Reads the stored OpenConnect profiles, under the lock every user of them takes.
        synchronized(TextFieldHelper::class.java) {
            TextFieldHelper.loadProfiles(context)
        }
    }
}
