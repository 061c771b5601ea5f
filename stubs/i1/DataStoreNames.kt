// Stands in for DataStore's minified names: U_2 the file storage and e_2 the data-migration
// initializer.
package i1

import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import java.io.File

/** FileStorage over the file produceFile gives, with the default single-process coordinator. */
fun <T> U_2(serializer: Serializer<T>, produceFile: () -> File): FileStorage<T> =
    FileStorage(serializer, produceFile = produceFile)

/** The initializer that runs these data migrations before the first read. */
class e_2(val migrations: List<*>, @Suppress("UNUSED_PARAMETER") continuation: Any?)
