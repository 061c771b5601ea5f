// Stands in for Room's runtime names under the minified package w1: RoomDatabase,
// RoomDatabase.JournalMode (JournalMode), the prepackaged-copy open helper (SQLiteCopyOpenHelper),
// the auto-closing open helper (AutoClosingRoomOpenHelper) and Room's TransactionExecutor over the
// shared IO executor (n.b_2.d). The app's database setup (app.peach.tasks.ServiceProvider) sets
// RoomDatabase's internals itself, so this RoomDatabase holds them plainly under Room's own member
// names: internalOpenHelper, internalQueryExecutor, internalTransactionExecutor, mCallbacks,
// autoMigrationSpecs and typeConverters.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w1

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.overlay.DatabaseConfiguration
import java.util.concurrent.Executor

abstract class RoomDatabase {
    @Volatile
    var internalOpenHelper: SupportSQLiteOpenHelper? = null
    var internalQueryExecutor: Executor? = null
    var internalTransactionExecutor: Executor? = null
    var mCallbacks: List<Any> = emptyList()
    val autoMigrationSpecs: MutableMap<Class<*>, Any> = LinkedHashMap()
    val typeConverters: MutableMap<Class<*>, Any> = LinkedHashMap()

    /** Builds the open helper for the configuration (the generated implementation's part). */
    abstract fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper

    /** The auto migrations for the given specs; this app's database has none. */
    open fun getAutoMigrations(specs: Map<Class<*>, Any>): List<Any> = emptyList()

    /** The open helper set at build time. */
    val openHelper: SupportSQLiteOpenHelper get() = internalOpenHelper!!

    /** The auto-migration spec classes the database requires. */
    open fun getRequiredAutoMigrationSpecs(): Set<Class<*>> = emptySet()

    /** For each class, the type converter classes it requires. */
    open fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = emptyMap()

    companion object {
        /** helper itself when it is a clazz, otherwise null (no delegating helpers are used). */
        @JvmStatic
        fun <T> unwrapOpenHelper(clazz: Class<T>, helper: SupportSQLiteOpenHelper): T? =
            if (clazz.isInstance(helper)) clazz.cast(helper) else null
    }
}

enum class JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    /** Room's JournalMode.resolve(context) for this mode. */
    fun resolve(context: Context): JournalMode = valueOf(androidx.room.RoomDatabase.JournalMode.valueOf(name).resolve(context).name)
}

/** Room's prepackaged-database copy helper; this app ships no prepackaged database. */
abstract class SQLiteCopyOpenHelper : SupportSQLiteOpenHelper

/** Room's auto-closing helper; this app does not auto-close its database. */
abstract class AutoClosingRoomOpenHelper : SupportSQLiteOpenHelper

class TransactionExecutor : Executor by androidx.room.TransactionExecutor(n.b_2.d)
