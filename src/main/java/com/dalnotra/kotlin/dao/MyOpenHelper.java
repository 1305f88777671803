/*
 * Opens the app database through DaoMaster and keeps data across schema upgrades. onUpgrade passes
 * the upgrade to MigrationHelper, with a listener that drops and creates the tables through
 * DaoMaster. MigrationHelper copies the rows of the listed DAO tables aside, rebuilds the schema
 * and puts the rows back. The same steps run whatever the old and new version numbers are.
 */
package com.dalnotra.kotlin.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalnotra.kotlin.dao.db.ADDBDao;
import com.dalnotra.kotlin.dao.db.BottleMsgDBDao;
import com.dalnotra.kotlin.dao.db.ChatDBDao;
import com.dalnotra.kotlin.dao.db.ChatMsgDBDao;
import com.dalnotra.kotlin.dao.db.ConsultChatDBDao;
import com.dalnotra.kotlin.dao.db.ConsultUserDBDao;
import com.dalnotra.kotlin.dao.db.DaoMaster;
import com.dalnotra.kotlin.dao.db.H5DBDao;
import com.dalnotra.kotlin.dao.db.KYDraftDBDao;
import com.dalnotra.kotlin.dao.db.RecDBDao;
import com.dalnotra.kotlin.dao.db.RecordsDBDao;
import com.dalnotra.kotlin.dao.db.UserDBDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * greendao dbHelper升级: every table keeps its rows across a schema change.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only tables of the DAO classes listed after the listener have their rows carried over; a
        // new DAO must be added to that list to keep its data.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // MigrationHelper calls this to rebuild every table once the old ones are dropped.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ChatDBDao.class, BottleMsgDBDao.class, H5DBDao.class, ChatMsgDBDao.class, RecordsDBDao.class, RecDBDao.class,
                ADDBDao.class, UserDBDao.class, ConsultChatDBDao.class, KYDraftDBDao.class, ConsultUserDBDao.class);
    }
}
