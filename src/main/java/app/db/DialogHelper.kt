package app.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs a batch of SQL statements on a database, one execSQL per statement, in order.
 */
object DialogHelper {
    @JvmStatic
    fun executeAll(db: SupportSQLiteDatabase, vararg sql: String) {
        for (statement in sql) {
            db.execSQL(statement)
        }
    }
}
