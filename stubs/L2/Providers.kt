/*
 * Stand-ins for minified dependency-injection names: `L2.c_2` javax.inject.Provider, and `L2.b_2`
 * the merged factory class whose kind 2 is Room's FrameworkSQLiteOpenHelperFactory.
 */
package L2

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

typealias c_2<T> = javax.inject.Provider<T>

/** Kind 2: the framework SQLite open-helper factory. */
@Suppress("UNUSED_PARAMETER")
fun b_2(kind: Int): SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory()
