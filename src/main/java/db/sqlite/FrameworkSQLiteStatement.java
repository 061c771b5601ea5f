package db.sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps one framework statement, which also backs the SQLiteProgram parent.
 */
public final class FrameworkSQLiteStatement extends SQLiteProgram implements z1.SupportSQLiteStatement {

    public final SQLiteStatement statement;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    // Runs the statement as an insert and returns the new row id.
    public final long executeInsert() {
        // Returns -1 when no row was inserted.
        return this.statement.executeInsert();
    }

    // Runs the statement as an update or delete and returns the number of changed rows.
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
