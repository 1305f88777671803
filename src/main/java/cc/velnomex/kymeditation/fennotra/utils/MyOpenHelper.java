/*
 * Supplies the greenDAO open helper used for schema upgrades. On upgrade it hands ChatDBDao's
 * table to MigrationHelper, which drops and recreates tables through DaoMaster's helpers and is
 * asked to keep that table's existing rows.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cc.velnomex.kymeditation.fennotra.db.ChatDBDao;
import cc.velnomex.kymeditation.fennotra.db.DaoMaster;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * greendao dbHelper升级
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are never read, so every version bump runs this same
        // migration. Only ChatDBDao.class is listed, so tables of any other DAO are not named for
        // migration.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ChatDBDao.class);
    }
}
