/*
 * Builds one application-wide object per integer index, with get() picking the branch and casting
 * the result to T without checking. Index 4 assembles the Room configuration, loads the database
 * implementation class by name through reflection, and checks that the required auto migration
 * specs and type converters match the provided ones one for one. Index 0 builds the preferences
 * store on the IO dispatcher under the scope from container.scope. Index 1 makes a supervised
 * scope on Default, index 3 makes an Android-engine HttpClient, and index 2 wraps the client from
 * container.httpClient. Branches 0 and 2 therefore need those container entries to resolve first.
 */
package app.peach.tasks

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.datastore.core.FileStorage
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.valtavo.peach.api.ApiServiceImpl
import com.valtavo.peach.db.data.MainDatabase
import core.Failures
import dao.ServerDao
import files.PreferencesFileProducer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.HttpClientSetup
import preferences.PreferenceStore
import prefs.PreferencesSerializer
import java.util.BitSet

/**
 * get() constructs a new object on every call, and this class caches nothing, so any sharing of
 * instances must come from whoever holds this provider.
 */
class ServiceProvider<T>(val container: AppComponent, val index: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (index) {
        4 -> run {
            val context = container.app.applicationContext
            bridge.DaggerPreconditions.checkNotNullFromProvides(context)
            if ("peachvpn_database".isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            val callbacks = ArrayList<Any>()
            val typeConverters = ArrayList<Any>()
            val autoMigrationSpecs = ArrayList<Any>()
            val journalMode = w1.JournalMode.AUTOMATIC
            val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
            val migrationsNotRequiredFrom = LinkedHashSet<Any>()
            val migrationContainer = ServerDao()
            // The callback, converter, spec and migration collections passed in are all empty, so
            // the matching loops below succeed only when the database declares no requirements.
            val configuration = app.overlay.DatabaseConfiguration(
                context,
                migrationContainer,
                openHelperFactory,
                callbacks,
                journalMode.resolve(context),
                migrationsNotRequiredFrom,
                typeConverters,
                autoMigrationSpecs
            )

            // The generated implementation is looked up by name next to the database class
            val fullPackage = MainDatabase::class.java.getPackage()!!.name
            // Worked example: package "com.valtavo.peach.db.data" and canonical name
            // "com.valtavo.peach.db.data.MainDatabase" leave "MainDatabase" once length + 1 characters
            // are dropped; a nested Outer.Inner would become "Outer_Inner".
            var canonicalName = MainDatabase::class.java.canonicalName!!
            if (fullPackage.isNotEmpty()) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            // Gives "MainDatabase_Impl", which is then loaded as
            // "com.valtavo.peach.db.data.MainDatabase_Impl".
            val implName = canonicalName.replace('.', '_') + "_Impl"
            // The class is initialized on load and needs a no-argument constructor;
            // NoSuchMethodException and InvocationTargetException are not caught here and
            // propagate unchanged.
            val instance: Any = try {
                Class.forName(
                    if (fullPackage.isEmpty()) implName else "$fullPackage.$implName",
                    true,
                    MainDatabase::class.java.classLoader
                ).getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("Cannot find implementation for ${MainDatabase::class.java.canonicalName}. $implName does not exist")
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor ${MainDatabase::class.java.canonicalName}")
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of ${MainDatabase::class.java.canonicalName}")
            }
            val database = instance as w1.RoomDatabase
            database.internalOpenHelper = database.createOpenHelper(configuration)

            // Every required auto migration spec must be provided, and every provided one must be used
            val specs = database.autoMigrationSpecs
            val providedSpecs = configuration.autoMigrationSpecs as ArrayList<Any>
            // Records which provided specs matched a requirement, so the second pass can reject
            // leftovers.
            val usedSpecs = BitSet()
            for (required in database.getRequiredAutoMigrationSpecs()) {
                val specClass = required as Class<*>
                var found = -1
                // The search runs backwards, so when several provided specs fit one requirement,
                // the last one in the list wins.
                for (i in providedSpecs.indices.reversed()) {
                    if (specClass.isAssignableFrom(providedSpecs[i].javaClass)) {
                        usedSpecs.set(i)
                        found = i
                        break
                    }
                }
                if (found < 0) {
                    throw IllegalArgumentException("A required auto migration spec (${specClass.canonicalName}) is missing in the database configuration.")
                }
                specs[specClass] = providedSpecs[found]
            }
            // Any unset bit means a spec was provided but never required, and that is rejected as
            // well as a missing one.
            for (i in providedSpecs.indices.reversed()) {
                if (!usedSpecs.get(i)) {
                    throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                }
            }
            val autoMigrations = database.getAutoMigrations(specs).iterator()
            // An empty result is the only accepted outcome; any element at all aborts the build.
            if (autoMigrations.hasNext()) {
                throw Failures.unexpectedElement(autoMigrations)
            }
            val copyOpenHelper = w1.RoomDatabase.unwrapOpenHelper(w1.SQLiteCopyOpenHelper::class.java, database.openHelper) as w1.SQLiteCopyOpenHelper?
            val autoCloser = w1.RoomDatabase.unwrapOpenHelper(w1.AutoClosingRoomOpenHelper::class.java, database.openHelper) as w1.AutoClosingRoomOpenHelper?
            database.openHelper.setWriteAheadLoggingEnabled(configuration.journalMode as w1.JournalMode == w1.JournalMode.WRITE_AHEAD_LOGGING)
            database.mCallbacks = configuration.callbacks as ArrayList<Any>
            database.internalQueryExecutor = ArchTaskExecutor.getIOThreadExecutor()
            database.internalTransactionExecutor = w1.TransactionExecutor()

            // Every required type converter must be provided, and every provided one must be used
            val providedConverters = configuration.typeConverters as ArrayList<Any>
            val usedConverters = BitSet()
            // Each entry maps an owning class to the converter classes it needs, and each must be
            // met by an assignable provided instance, searched last-first as for specs.
            for (entry in database.getRequiredTypeConverters().entries) {
                val owner = entry.key as Class<*>
                for (converterClass in entry.value as List<Class<*>>) {
                    var found = -1
                    for (i in providedConverters.indices.reversed()) {
                        if (converterClass.isAssignableFrom(providedConverters[i].javaClass)) {
                            usedConverters.set(i)
                            found = i
                            break
                        }
                    }
                    if (found < 0) {
                        throw IllegalArgumentException("A required type converter ($converterClass) for ${owner.canonicalName} is missing in the database configuration.")
                    }
                    database.typeConverters[converterClass] = providedConverters[found]
                }
            }
            // As with specs, a provided converter that no owner needed is an error, not ignored.
            for (i in providedConverters.indices.reversed()) {
                if (!usedConverters.get(i)) {
                    val converter = providedConverters[i]
                    throw IllegalArgumentException("Unexpected type converter $converter. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                }
            }
            database as MainDatabase
        }

        0 -> run {
            val context = container.app.applicationContext
            bridge.DaggerPreconditions.checkNotNullFromProvides(context)
            val dispatcher = Dispatchers.IO
            bridge.DaggerPreconditions.checkNotNullFromProvides(dispatcher)
            val scope = container.scope.get() as CoroutineScope
            val serializer = PreferencesSerializer(0)
            val migrations = emptyList<Any>()
            // Adding the dispatcher keeps the parent scope's Job, so cancelling that scope also
            // cancels the store's work.
            val dataStoreScope = CoroutineScope(scope.coroutineContext + dispatcher)
            val fileProducer = PreferencesFileProducer(context, 0)
            val storage = FileStorage(serializer, produceFile = fileProducer)
            val corruptionHandler = ServerDao()
            // Only one initializer, built with an empty migration list.
            val initializers = listOf(i1.DataMigrationInitializer(migrations, null))
            PreferenceStore(storage, initializers, corruptionHandler, dataStoreScope)
        }

        1 -> run {
            val dispatcher = Dispatchers.Default
            bridge.DaggerPreconditions.checkNotNullFromProvides(dispatcher)
            // With SupervisorJob, a failing child does not cancel its siblings or the scope
            // itself.
            CoroutineScope(SupervisorJob() + dispatcher).apply {
                bridge.DaggerPreconditions.checkNotNullFromProvides(this)
            }
        }

        2 -> run {
            // The client comes from the container rather than from a new build, so sharing it
            // depends on that provider.
            val httpClient = container.httpClient.get() as HttpClient
            ApiServiceImpl(httpClient)
        }

        3 -> run {
            // A new client every call, configured by HttpClientSetup.INSTANCE.
            val client = HttpClient(Android, HttpClientSetup.INSTANCE)
            bridge.DaggerPreconditions.checkNotNullFromProvides(client)
            client
        }

        else -> throw AssertionError(index)
    } as T
}
