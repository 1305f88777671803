/*
 * Saves and reads User rows in the table that UserTable describes, through the SQLite helper held
 * in DaoConfig. Each method wraps its work in Observable.fromCallable, so the database is touched
 * only on subscription, on the subscriber's scheduler, and a thrown SQLite error arrives as
 * onError.
 */
package cc.velnomex.ky.dao.Protocol.impl

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import cc.velnomex.ky.dao.Protocol.IUserDaoProtocol
import cc.velnomex.ky.dao.domain.User
import cc.velnomex.ky.dao.table.UserTable
import dao.ljb.kt.DaoConfig
import io.reactivex.Observable

/**
 * Reads and writes users through the database helper set in DaoConfig.
 */
class UserDaoProtocol : IUserDaoProtocol {

    /**
     * Emits true when the insert gave a row id and false when insertWithOnConflict returned -1.
     */
    override fun saveUser(table: UserTable, user: User): Observable<Boolean> {
        return Observable.fromCallable {
            val values = ContentValues()
            values.put(table.COLUMN_ID, user.id)
            values.put(table.COLUMN_LOGIN, user.login)
            values.put(table.COLUMN_AVATAR_URL, user.avatar_url)
            values.put(table.COLUMN_NAME, user.name)
            values.put(table.COLUMN_COMPANY, user.company)
            values.put(table.COLUMN_BLOG, user.blog)
            values.put(table.COLUMN_LOCATION, user.location)
            values.put(table.COLUMN_EMAIL, user.email)
            values.put(table.COLUMN_CREATED_AT, user.created_at)
            values.put(table.COLUMN_UPDATED_AT, user.updated_at)
            // With CONFLICT_REPLACE an existing id has its whole row swapped for the new values,
            // for example saving id 7 twice leaves one row holding the second save.
            DaoConfig.dbHelper.writableDatabase.insertWithOnConflict(
                table.tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
        }
    }

    /**
     * Emits User.EMPTY when no row has that id.
     */
    override fun queryUserByUserId(table: UserTable, userId: String): Observable<User> {
        return Observable.fromCallable {
            // The id is bound as a ? argument, the null projection reads every column, and use
            // closes the cursor on every path.
            DaoConfig.dbHelper.readableDatabase.query(
                table.tableName, null, "${table.COLUMN_ID} = ?", arrayOf(userId), null, null, null
            ).use { c ->
                if (c.moveToFirst()) {
                    // Only the first matching row is read; each column is looked up by name, and
                    // getColumnIndexOrThrow throws if the table lacks it.
                    User(
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_LOGIN)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_ID)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_AVATAR_URL)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_NAME)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_COMPANY)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_BLOG)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_LOCATION)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_EMAIL)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_CREATED_AT)),
                        c.getString(c.getColumnIndexOrThrow(table.COLUMN_UPDATED_AT))
                    )
                } else {
                    User.EMPTY
                }
            }
        }
    }
}
