// Stands in for Room's DatabaseConfiguration (androidx.room.DatabaseConfiguration) as the app's
// database setup builds it, with the fields under Room's own names.
package app.overlay

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfiguration(
    val context: Context,
    val migrationContainer: Any,
    val sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory,
    val callbacks: List<Any>,
    val journalMode: w1.JournalMode,
    val migrationNotRequiredFrom: Set<Any>,
    val typeConverters: List<Any>,
    val autoMigrationSpecs: List<Any>,
)
