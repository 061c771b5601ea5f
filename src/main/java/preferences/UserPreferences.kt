package preferences

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.datastore.PeachPreferencesKt
import com.valtavo.peach.datastore.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The app's one preferences store (a DataStore over the proto file), known also as
 * core.AppDataStore and, in the minified code, i1.P_2.
 * It hands every read and write to the real DataStore built from the same storage, migrations and
 * scope.
 */
class PreferenceStore<T>(
    storage: Storage<T>,
    initializers: List<i1.DataMigrationInitializer>,
    @Suppress("UNUSED_PARAMETER") corruptionHandler: Any?,
    scope: CoroutineScope,
) : DataStore<T> {
    @Suppress("UNCHECKED_CAST")
    private val store: DataStore<T> = DataStoreFactory.create(
        storage,
        null,
        initializers.flatMap { it.migrations } as List<DataMigration<T>>,
        scope,
    )

    override val data: Flow<T> get() = store.data

    override suspend fun updateData(transform: suspend (t: T) -> T): T = store.updateData(transform)

    /** The stored preferences; each collection starts with the current value. */
    val preferences: Flow<T> get() = store.data
    val preferencesFlow: Flow<T> get() = store.data

    /** Writes the preferences changed by block (the PeachPreferences DSL) and returns them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun update(block: PeachPreferencesKt.Dsl.() -> Unit): T =
        store.updateData { (it as PeachPreferences).copy(block) as T }
}

typealias UserPreferences = PreferenceStore<PeachPreferences>
