package files

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Gives the file the preferences store keeps its data in. `index` is the number the service
 * provider builds it with (0, the preferences file).
 */
class PreferencesFileProducer(private val context: Context, val index: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("peach_preferences.pb")
}
