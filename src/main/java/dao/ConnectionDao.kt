/*
 * Logs server connections in recent_connection and reads them back as CustomServerDataRecent rows.
 * The join with ip_bundle, the saved list that ServerDao fills, means only servers still in that
 * list come back. They come back newest first.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valtavo.peach.model.CustomServerDataRecent

/** Recently used servers (table recent_connection), newest first, joined with the saved list. */
class ConnectionDao(private val openHelper: SupportSQLiteOpenHelper) {

    fun record(ipId: Int, timeStamp: Long) {
        val values = ContentValues().apply {
            put("ipId", ipId)
            put("timeStamp", timeStamp)
        }
        // With CONFLICT_REPLACE, a row that clashes with a unique or primary key constraint is
        // deleted and this one is inserted in its place.
        openHelper.writableDatabase.insert("recent_connection", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    fun recent(limit: Int): List<CustomServerDataRecent> {
        val result = ArrayList<CustomServerDataRecent>()
        // The limit is bound as a parameter, and use closes the cursor even if building a row
        // throws.
        openHelper.readableDatabase.query(
            "SELECT r.ipId, r.timeStamp, b.countryCode, b.isFree, b.type, b.ip, b.ipName, b.countryName " +
                "FROM recent_connection r JOIN ip_bundle b ON b.ipId = r.ipId ORDER BY r.timeStamp DESC LIMIT ?",
            arrayOf<Any?>(limit)
        ).use { c ->
            while (c.moveToNext()) {
                // The join doesn't select the adblocker, fast, gaming and streaming flags, so they
                // are set to 0, and NULL text columns become empty strings.
                result.add(
                    CustomServerDataRecent(
                        ipId = c.getInt(0),
                        timeStamp = c.getLong(1),
                        countryCode = c.getInt(2),
                        isAdblocker = 0,
                        isFree = c.getInt(3),
                        isFastServer = 0,
                        isGaming = 0,
                        isOnlineStream = 0,
                        type = c.getInt(4),
                        ip = c.getString(5).orEmpty(),
                        ipName = c.getString(6).orEmpty(),
                        countryName = c.getString(7).orEmpty(),
                    )
                )
            }
        }
        return result
    }
}
