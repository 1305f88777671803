package cc.velnomex.ky.dao.table

/**
 * The user table: its name and one column for each field of User.
 */
class UserTable {
    val tableName = "user"

    val COLUMN_LOGIN = "login"
    val COLUMN_ID = "id"
    val COLUMN_AVATAR_URL = "avatar_url"
    val COLUMN_NAME = "name"
    val COLUMN_COMPANY = "company"
    val COLUMN_BLOG = "blog"
    val COLUMN_LOCATION = "location"
    val COLUMN_EMAIL = "email"
    val COLUMN_CREATED_AT = "created_at"
    val COLUMN_UPDATED_AT = "updated_at"

    /**
     * The id column is the key, so saving a user again replaces the earlier row.
     */
    fun createSql(): String {
        return "CREATE TABLE IF NOT EXISTS $tableName (" +
                "$COLUMN_ID TEXT PRIMARY KEY, " +
                "$COLUMN_LOGIN TEXT, " +
                "$COLUMN_AVATAR_URL TEXT, " +
                "$COLUMN_NAME TEXT, " +
                "$COLUMN_COMPANY TEXT, " +
                "$COLUMN_BLOG TEXT, " +
                "$COLUMN_LOCATION TEXT, " +
                "$COLUMN_EMAIL TEXT, " +
                "$COLUMN_CREATED_AT TEXT, " +
                "$COLUMN_UPDATED_AT TEXT)"
    }
}
