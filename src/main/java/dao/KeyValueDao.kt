package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** A key-value table (`key` TEXT primary key, `value` TEXT). */
abstract class KeyValueDao(private val openHelper: SupportSQLiteOpenHelper, private val table: String) {

    fun put(key: String, value: String?) {
        val values = ContentValues().apply {
            put("key", key)
            put("value", value)
        }
        openHelper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    fun get(key: String): String? =
        openHelper.readableDatabase.query("SELECT value FROM `$table` WHERE key = ?", arrayOf<Any?>(key)).use { c ->
            if (c.moveToFirst()) c.getString(0) else null
        }
}

/** The signed-in account's details (table profile). */
class ProfileDao(openHelper: SupportSQLiteOpenHelper) : KeyValueDao(openHelper, "profile")

/** App settings kept in the database (table settings). */
class SettingsDao(openHelper: SupportSQLiteOpenHelper) : KeyValueDao(openHelper, "settings")
