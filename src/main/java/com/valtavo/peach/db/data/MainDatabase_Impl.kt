/*
 * Supplies MainDatabase's open helper and DAOs. createOpenHelper builds a helper for the file
 * "peachvpn_database" at schema version 1 through the factory in the configuration. Each DAO is
 * built lazily over openHelper on its first request, then reused, so openHelper is read at first
 * DAO access rather than at construction.
 */
package com.valtavo.peach.db.data

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.overlay.DatabaseConfiguration
import dao.ConnectionDao
import dao.ProfileDao
import dao.ServerDao
import dao.SettingsDao

/**
 * The implementation Room's annotation processor would generate for MainDatabase: the schema
 * (version 1) and the DAOs, each over the open helper set when the database is built.
 */
class MainDatabase_Impl : MainDatabase() {
    private val profileDao by lazy { ProfileDao(openHelper) }
    private val connectionDao by lazy { ConnectionDao(openHelper) }
    private val serverDao by lazy { ServerDao(openHelper) }
    private val settingsDao by lazy { SettingsDao(openHelper) }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(VERSION) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Statements run in list order. IF NOT EXISTS leaves existing tables alone if this
                // runs again.
                SCHEMA.forEach { db.execSQL(it) }
            }

            // A schema change drops the saved data; all of it can be fetched or set again.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // The names dropped come from TABLES, so a table added to SCHEMA must also be
                // listed there, or an upgrade keeps its old form.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                // Rebuilding through onCreate makes the upgraded tables match a fresh install's.
                onCreate(db)
            }
        }
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name("peachvpn_database")
                .callback(callback)
                .build()
        )
    }

    override fun profileDao(): ProfileDao = profileDao
    override fun connectionDao(): ConnectionDao = connectionDao
    override fun serverDao(): ServerDao = serverDao
    override fun settingsDao(): SettingsDao = settingsDao

    private companion object {
        const val VERSION = 1
        val TABLES = listOf("ip_bundle", "recent_connection", "profile", "settings")
        /**
         * The ip_bundle columns mirror IpBundle's fields. profile and settings are key-value
         * tables keyed by non-null text, and their values may be null.
         */
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `ip_bundle` (`ipId` INTEGER NOT NULL, `ip` TEXT, `ipName` TEXT, " +
                "`countryName` TEXT, `countryCode` INTEGER NOT NULL, `type` INTEGER NOT NULL, " +
                "`isFree` INTEGER NOT NULL, `config` TEXT, PRIMARY KEY(`ipId`))",
            "CREATE TABLE IF NOT EXISTS `recent_connection` (`ipId` INTEGER NOT NULL, " +
                "`timeStamp` INTEGER NOT NULL, PRIMARY KEY(`ipId`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
        )
    }
}
