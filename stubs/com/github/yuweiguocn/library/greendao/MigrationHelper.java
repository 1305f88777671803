// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao): upgrades greenDAO tables by copying each table aside, recreating all tables and copying back the columns the old and new tables share.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                saved.add(null);
                continue;
            }
            String temp = table + "_TEMP";
            db.execSQL("DROP TABLE IF EXISTS `" + temp + "`;");
            db.execSQL("CREATE TEMPORARY TABLE `" + temp + "` AS SELECT * FROM `" + table + "`;");
            saved.add(temp);
        }
        // This stub needs a listener and fails on null, while the real helper then drops and
        // recreates the tables of the given DAO classes itself.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (int i = 0; i < daoClasses.length; i++) {
            String temp = saved.get(i);
            if (temp == null) continue;
            DaoConfig config = new DaoConfig(db, daoClasses[i]);
            List<String> oldColumns = columns(db, temp);
            List<String> common = new ArrayList<>();
            for (Property p : config.properties) {
                if (oldColumns.contains(p.columnName)) common.add("`" + p.columnName + "`");
            }
            if (!common.isEmpty()) {
                String cols = String.join(",", common);
                db.execSQL("INSERT INTO `" + config.tablename + "` (" + cols + ") SELECT " + cols + " FROM `" + temp + "`;");
            }
            db.execSQL("DROP TABLE IF EXISTS `" + temp + "`;");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT * FROM `" + table + "` LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(c.getColumnNames()));
        }
    }
}
