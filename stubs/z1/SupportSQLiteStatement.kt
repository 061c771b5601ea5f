/* Stands in for androidx.sqlite.db.SupportSQLiteStatement (z1.b_2), with the two calls the statement class answers. */
package z1

interface b_2 {
    /** executeInsert */
    fun a(): Long

    /** executeUpdateDelete */
    fun f(): Int
}
