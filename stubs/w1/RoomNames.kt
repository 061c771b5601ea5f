// Stands in for Room's minified runtime names: q_2 RoomDatabase, p_2 RoomDatabase.JournalMode,
// t_2 the prepackaged-copy open helper, a_2 the auto-closing open helper, w_2 Room's
// TransactionExecutor over the shared IO executor (n.b_2.d). The app's database setup
// (app.peach.tasks.ServiceProvider) sets RoomDatabase's internals itself, so q_2 holds them
// plainly: d the open helper, b the query executor, c the transaction executor, f the callbacks,
// g the auto-migration specs, k the type converters.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w1

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.TransactionExecutor
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.overlay.H0_2
import java.util.concurrent.Executor

abstract class q_2 {
    @Volatile
    var d: SupportSQLiteOpenHelper? = null
    var b: Executor? = null
    var c: Executor? = null
    var f: List<Any> = emptyList()
    val g: MutableMap<Class<*>, Any> = LinkedHashMap()
    val k: MutableMap<Class<*>, Any> = LinkedHashMap()

    /** Builds the open helper for the configuration (the generated implementation's part). */
    abstract fun c(configuration: H0_2): SupportSQLiteOpenHelper

    /** The auto migrations for the given specs; this app's database has none. */
    open fun d(specs: Map<Class<*>, Any>): List<Any> = emptyList()

    /** The open helper set at build time. */
    fun e(): SupportSQLiteOpenHelper = d!!

    /** The auto-migration spec classes the database requires. */
    open fun f(): Set<Class<*>> = emptySet()

    /** For each class, the type converter classes it requires. */
    open fun g(): Map<Class<*>, List<Class<*>>> = emptyMap()

    companion object {
        /** helper itself when it is a clazz, otherwise null (no delegating helpers are used). */
        @JvmStatic
        fun <T> k(clazz: Class<T>, helper: SupportSQLiteOpenHelper): T? =
            if (clazz.isInstance(helper)) clazz.cast(helper) else null
    }
}

enum class p_2 {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    /** Room's JournalMode.resolve(context) for this mode. */
    fun `resolve$room_runtime_release`(context: Context): p_2 = valueOf(RoomDatabase.JournalMode.valueOf(name).resolve(context).name)
}

/** Room's prepackaged-database copy helper; this app ships no prepackaged database. */
abstract class t_2 : SupportSQLiteOpenHelper

/** Room's auto-closing helper; this app does not auto-close its database. */
abstract class a_2 : SupportSQLiteOpenHelper

class w_2 : Executor by TransactionExecutor(n.b_2.d)
