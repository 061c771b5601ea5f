/*
 * Stores the server list in ip_bundle and reads it back as IpBundle objects. replaceAll swaps the
 * whole list at once. getAll and find both read through one shared query helper, which maps each
 * row by column name.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valtavo.peach.db.data.model.IpBundle

/**
 * The saved server list (table ip_bundle). The database setup also passes a ServerDao built
 * without a database as its empty migration container and corruption handler; that one holds
 * nothing and must not be queried.
 */
class ServerDao(private val openHelper: SupportSQLiteOpenHelper? = null) {

    /** Replaces the saved list with servers in one transaction. */
    fun replaceAll(servers: List<IpBundle>) {
        // The !! means a ServerDao built without an open helper throws NullPointerException on any
        // call.
        val db = openHelper!!.writableDatabase
        db.beginTransaction()
        // Deleting and inserting in one transaction means readers see either the old list or the
        // new one. An exception before setTransactionSuccessful makes endTransaction roll back,
        // and an empty list leaves the table empty.
        try {
            db.delete("ip_bundle", null, null)
            for (server in servers) {
                val values = ContentValues().apply {
                    put("ipId", server.ipId)
                    put("ip", server.ip)
                    put("ipName", server.ipName)
                    put("countryName", server.countryName)
                    put("countryCode", server.countryCode)
                    put("type", server.type)
                    put("isFree", server.isFree)
                    put("config", server.config)
                }
                db.insert("ip_bundle", SQLiteDatabase.CONFLICT_REPLACE, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Sorted by country name, then by server name within a country.
     */
    fun getAll(): List<IpBundle> = query("SELECT * FROM ip_bundle ORDER BY countryName, ipName", emptyArray())

    /**
     * Null when no row has that ipId.
     */
    fun find(ipId: Int): IpBundle? = query("SELECT * FROM ip_bundle WHERE ipId = ?", arrayOf(ipId)).firstOrNull()

    private fun query(sql: String, args: Array<Any?>): List<IpBundle> {
        val result = ArrayList<IpBundle>()
        // Columns are looked up by name, so the SELECT * column order doesn't matter, and a
        // missing column makes getColumnIndexOrThrow throw.
        openHelper!!.readableDatabase.query(sql, args).use { c ->
            while (c.moveToNext()) {
                result.add(
                    IpBundle(
                        ipId = c.getInt(c.getColumnIndexOrThrow("ipId")),
                        ip = c.getString(c.getColumnIndexOrThrow("ip")),
                        ipName = c.getString(c.getColumnIndexOrThrow("ipName")),
                        countryName = c.getString(c.getColumnIndexOrThrow("countryName")),
                        countryCode = c.getInt(c.getColumnIndexOrThrow("countryCode")),
                        type = c.getInt(c.getColumnIndexOrThrow("type")),
                        isFree = c.getInt(c.getColumnIndexOrThrow("isFree")),
                        config = c.getString(c.getColumnIndexOrThrow("config")),
                    )
                )
            }
        }
        return result
    }
}
