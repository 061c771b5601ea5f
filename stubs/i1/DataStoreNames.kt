// Stands in for DataStore's minified names: P_2 is the single-process DataStore (the app's
// preferences store, see preferences.PreferenceStore), U_2 the file storage, e_2 the
// data-migration initializer and i_2 the DataStore interface (of the app's preferences).
package i1

import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import java.io.File

typealias P_2<T> = preferences.PreferenceStore<T>

typealias i_2 = androidx.datastore.core.DataStore<com.valtavo.peach.datastore.PeachPreferences>

/** FileStorage over the file produceFile gives, with the default single-process coordinator. */
fun <T> U_2(serializer: Serializer<T>, produceFile: () -> File): FileStorage<T> =
    FileStorage(serializer, produceFile = produceFile)

/** The initializer that runs these data migrations before the first read. */
class e_2(val migrations: List<*>, @Suppress("UNUSED_PARAMETER") continuation: Any?)
