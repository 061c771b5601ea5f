package com.valtavo.peach.db.data

import androidx.room.Database
import com.valtavo.peach.db.data.model.IpBundle
import dao.ConnectionDao
import dao.ProfileDao
import dao.ServerDao
import dao.SettingsDao

/**
 * The app's database "peachvpn_database": the saved server list (ip_bundle), recent connections,
 * and key-value profile and settings tables. MainDatabase_Impl is its implementation, loaded by
 * name when the database is built.
 */
@Database(entities = [IpBundle::class], version = 1, exportSchema = false)
abstract class MainDatabase : w1.RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun connectionDao(): ConnectionDao
    abstract fun serverDao(): ServerDao
    abstract fun settingsDao(): SettingsDao
}
