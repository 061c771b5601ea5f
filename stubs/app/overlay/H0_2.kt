// Stands in for Room's DatabaseConfiguration (androidx.room.DatabaseConfiguration) as the app's
// database setup builds it: c the callbacks, d the resolved journal mode, f the type converters,
// g the auto-migration specs.
package app.overlay

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class H0_2(
    val context: Context,
    val migrationContainer: Any,
    val sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory,
    val c: List<Any>,
    val d: w1.p_2,
    val migrationNotRequiredFrom: Set<Any>,
    val f: List<Any>,
    val g: List<Any>,
)
