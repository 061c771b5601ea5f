/*
 * Adapts a framework SQLiteProgram to the SupportSQLiteProgram interface by passing each bind,
 * clear and close call straight to it.
 */
package db.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Binds arguments on one framework program; FrameworkSQLiteStatement builds on it.
 */
public class SQLiteProgram implements SupportSQLiteProgram {

    private final android.database.sqlite.SQLiteProgram delegate;

    public SQLiteProgram(android.database.sqlite.SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    /**
     * Bind indexes start at 1, as in SQLite, and the framework rejects a null string or blob, so
     * nulls go through bindNull.
     */
    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    /**
     * Closing releases the wrapped framework program.
     */
    @Override
    public void close() {
        delegate.close();
    }
}
