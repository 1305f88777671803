// Stand-in for KotlinMVP dao (dao.ljb.kt): keeps the database helper and the protocol config set at start.
package dao.ljb.kt

import android.database.sqlite.SQLiteOpenHelper
import dao.ljb.kt.core.IDaoProtocolConfig

object DaoConfig {
    lateinit var dbHelper: SQLiteOpenHelper
        private set
    lateinit var protocolConfig: IDaoProtocolConfig
        private set

    @JvmStatic
    fun init(dbHelper: SQLiteOpenHelper, protocolConfig: IDaoProtocolConfig) {
        this.dbHelper = dbHelper
        this.protocolConfig = protocolConfig
    }
}
