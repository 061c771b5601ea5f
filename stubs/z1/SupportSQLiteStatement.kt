/* Stands in for androidx.sqlite.db.SupportSQLiteStatement (minified z1.b_2), with the two calls the statement class answers. */
package z1

interface SupportSQLiteStatement {
    fun executeInsert(): Long

    fun executeUpdateDelete(): Int
}
