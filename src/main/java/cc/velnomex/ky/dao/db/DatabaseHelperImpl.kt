/*
 * Opens the SQLite database ky_user.db at version 1 and, when the file is first created, runs
 * UserTable's CREATE statement.
 */
package cc.velnomex.ky.dao.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import cc.velnomex.ky.dao.table.UserTable

/**
 * The module's database: one user table.
 */
class DatabaseHelperImpl(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(UserTable().createSql())
    }

    // Version 1 only: nothing to migrate yet.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val DB_NAME = "ky_user.db"
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty.
         */
        const val DB_VERSION = 1
    }
}
