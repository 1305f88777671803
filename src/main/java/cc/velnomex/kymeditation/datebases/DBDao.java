/*
 * Stores and reads cached user profile rows in the ky_user_cache table of the database that
 * DBHelper opens, through one shared instance returned by getInstance. addOrUpdate and addList
 * first call has to look up a row by user_id, then route to update or to the private addUser
 * insert. Each write runs in an SQLite transaction that is marked successful only when at least
 * one row was inserted, changed or deleted, so a zero-row result is rolled back. query, update,
 * find and remove also hold a one-permit semaphore, and most methods end by calling
 * closeSQLiteDatabase on the shared open counter.
 */
package cc.velnomex.kymeditation.datebases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class DBDao {

    private static final String TAG = DBDao.class.getSimpleName();
    /**
     * Lazily created singleton, assigned once inside the double-checked lock in getInstance.
     */
    private static DBDao mDBDao;
    private final DBHelper mDatabaseHelper;
    /**
     * Counts opens made through the getWritableDatabase and getReadableDatabase wrappers; only the
     * step from 0 to 1 opens db and only the step from 1 to 0 closes it.
     */
    private final AtomicInteger mOpenCounter = new AtomicInteger();
    /**
     * Handle shared by both wrappers and closeSQLiteDatabase; it is set on the first counted open
     * and reused by every later counted open.
     */
    private SQLiteDatabase db;
    /**
     * One permit, so at most one of query, update, find and remove is inside its guarded section
     * at a time; addUser, has and clearTable do not take it.
     */
    private final Semaphore semaphoreTransaction = new Semaphore(1);


    /**
     * Only getInstance calls this; building the helper opens no database until one of its get
     * methods runs.
     */
    private DBDao(Context context) {
        mDatabaseHelper = new DBHelper(context);
    }

    /**
     * The Context is used only by the call that creates the instance; later calls ignore their
     * argument and return the same object.
     */
    public static DBDao getInstance(Context context) {
        if (mDBDao == null) {
            synchronized (DBDao.class) {
                if (mDBDao == null) {
                    mDBDao = new DBDao(context);
                }
            }
        }
        return mDBDao;
    }

    /**
     * For example, two calls in a row raise the counter to 2 but open the database once, and both
     * callers get the same db; synchronized keeps the counter check and the assignment together.
     */
    private synchronized SQLiteDatabase getWritableDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            LogUtils.d("数据库开启");
            db = mDatabaseHelper.getWritableDatabase();
        }
        return db;
    }

    /**
     * Shares the counter and db with the writable wrapper, so whichever wrapper runs first decides
     * which handle later callers of either wrapper receive.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            db = mDatabaseHelper.getReadableDatabase();
        }
        return db;
    }

    /**
     * Decrements whether or not the caller opened through a wrapper, and closes only when the
     * count lands exactly on zero; from 2 it drops to 1 and db stays open.
     */
    private synchronized void closeSQLiteDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            if (db != null) {
                db.close();
                LogUtils.d("数据库关闭");
            }
        }
    }

    /**
     * Diagnostic read with no result: for each row whose _id primary key equals the argument, it
     * logs the column count and every column name.
     */
    public void query(String conversationTargetId){
        Log.d(TAG, "query");

        SQLiteDatabase db = this.mDatabaseHelper.getWritableDatabase();
        try {

            // The permit is taken before beginTransaction, so an interrupt skips the transaction
            // and goes straight to the finally block.
            semaphoreTransaction.acquire();
            db.beginTransaction();
            Cursor cursor = db.query("ky_user_cache", null, "_id = ?", new String[]{conversationTargetId}, null, null, null);
            if (cursor != null) {
                int count = cursor.getColumnCount();
                Log.e(TAG,"count=="+count);
                while (cursor.moveToNext()) {
                    Log.e(TAG,"cursor.getColumnIndex(Constants.DB_COLUMN_TARGET_ID):"+ cursor.getColumnIndex("_id"));
                    for (int i = 0; i < count; i++) {
                        Log.e(TAG,"cursor.getColumnName("+i+"):"+ cursor.getColumnName(i));
                    }

                }
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if (semaphoreTransaction != null)
                    semaphoreTransaction.release();
                closeSQLiteDatabase();
            } catch (Exception e) {
            }
            // setTransactionSuccessful is never called here, so endTransaction rolls this
            // read-only transaction back.
            db.endTransaction();
            closeSQLiteDatabase();
        }

    }

    /**
     * Returns true when at least one row has this user_id; a null or empty id returns false before
     * any database access.
     */
    public boolean has(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        Log.d(TAG, "find");
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        Cursor cursor = db.query("ky_user_cache", null, "user_id = ?", new String[]{userId}, null, null, null);
        // moveToNext is false on an empty result, which falls through to close the cursor and
        // return false.
        if (cursor != null && cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        closeSQLiteDatabase();
        return false;
    }


    /**
     * Each user gets its own has lookup and its own update or insert transaction, so the list is
     * not applied as one unit, and a failed write for one user does not stop the rest.
     */
    public void addList(List<CacheUser> users) {
        if (CollectionUtil.isEmpty(users)) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            CacheUser cacheUser = users.get(i);
            if (has(cacheUser.getUserId())) {
                LogUtils.i("更新");
                update(cacheUser);
            } else {
                LogUtils.e("增加");
                addUser(cacheUser);
            }
        }
    }

    /**
     * A null user is ignored; the lookup and the write are separate database calls.
     */
    public void addOrUpdate(CacheUser user) {
        if (user == null) {
            return;
        }
        if (has(user.getUserId())) {
            update(user);
        } else {
            addUser(user);
        }
    }

    /**
     * Inserts all six profile columns, letting AUTOINCREMENT assign _id, and returns the new row
     * id or -1.
     */
    private long addUser(CacheUser user) {
        long rowId = -1;
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("user_id", user.getUserId());
            values.put("user_name", user.getName());
            values.put("user_avatar", user.getAvatar());
            values.put("user_avatar_frame", user.getPicture_frame());
            values.put("user_vip_icon", user.getVipIcon());
            values.put("user_vip_level", user.getVipLevel());
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so that
            // value is the only failure signal checked here.
            rowId = db.insert("ky_user_cache", null, values);
            Log.d(TAG, "rowId:" + rowId);
            if (rowId == -1) {
                Log.i(TAG, "插入失败");
            } else {
                Log.i(TAG, "插入成功");
                db.setTransactionSuccessful();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            closeSQLiteDatabase();
        }
        return rowId;
    }

    /**
     * Overwrites the five profile columns of every row matching user_id, leaving user_id itself
     * unchanged, and returns the number of rows changed: 0 when none matched or an error was
     * caught.
     */
    public int update(CacheUser user) {
        Log.d(TAG, "update");
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        int results = 0;
        try {
            semaphoreTransaction.acquire();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("user_name", user.getName());
            values.put("user_avatar", user.getAvatar());
            values.put("user_avatar_frame", user.getPicture_frame());
            values.put("user_vip_icon", user.getVipIcon());
            values.put("user_vip_level", user.getVipLevel());
            results = db.update("ky_user_cache", values, "user_id= ?", new String[]{user.getUserId()});
            Log.d(TAG, "results:" + results);
            // With zero matched rows the transaction is not marked successful, so endTransaction
            // rolls it back.
            if (results == 0) {
                Log.d(TAG, "更新失败");
            } else {
                Log.d(TAG, "更新成功");
                db.setTransactionSuccessful();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (null != semaphoreTransaction)
                semaphoreTransaction.release();
            db.endTransaction();
            closeSQLiteDatabase();
        }
        return results;
    }

    /**
     * Returns a CacheUser filled from the first matching row, or null when no row matches or an
     * exception is caught; the read runs without a transaction.
     */
    public CacheUser find(String userId) {
        Log.d(TAG, "find");
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        CacheUser cacheUser = null;
        try {
            semaphoreTransaction.acquire();
            Cursor cursor = db.query("ky_user_cache", null, "user_id = ?", new String[]{userId}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    cacheUser = new CacheUser();
                    int count = cursor.getColumnCount();
                    Log.e(TAG, "count==" + count);
                    Log.e(TAG, "cursor.getColumnIndex(DBConstants.USER_ID):" + cursor.getColumnIndex("user_id"));

                    for (int i = 0; i < count; i++) {
                        Log.e(TAG, "cursor.getColumnName(" + i + "):" + cursor.getColumnName(i));

                        // Dispatches on each column name to the matching setter; _id has no case,
                        // so it is skipped, and any other unknown column is ignored.
                        switch (cursor.getColumnName(i)) {
                            case "user_id":
                                cacheUser.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                                break;
                            case "user_name":
                                cacheUser.setName(cursor.getString(cursor.getColumnIndex("user_name")));
                                break;
                            case "user_avatar":
                                cacheUser.setAvatar(cursor.getString(cursor.getColumnIndex("user_avatar")));
                                break;
                            case "user_vip_icon":
                                cacheUser.setVipIcon(cursor.getString(cursor.getColumnIndex("user_vip_icon")));
                                break;
                            case "user_vip_level":
                                cacheUser.setVipLevel(cursor.getInt(cursor.getColumnIndex("user_vip_level")));
                                break;
                            case "user_avatar_frame":
                                cacheUser.setPicture_frame(cursor.getString(cursor.getColumnIndex("user_avatar_frame")));
                                break;
                        }
                    }


                    LogUtils.e("查询出的用户信息：" + cacheUser.toString());
                }
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }finally {
            if (semaphoreTransaction != null)
                semaphoreTransaction.release();
            closeSQLiteDatabase();
        }
        return cacheUser;
    }

    /**
     * Deletes every row with this user_id and commits only when at least one row was removed.
     */
    public void remove(String userId) {
        Log.d(TAG, "remove");
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        try {
            semaphoreTransaction.acquire();
            db.beginTransaction();
            int results = db.delete("ky_user_cache", "user_id = ?", new String[]{userId});
            Log.d(TAG, "results:" + results);
            if (results == 0) {
                Log.d(TAG, "删除失败");
            } else {
                Log.d(TAG, "删除成功");
                db.setTransactionSuccessful();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (null != semaphoreTransaction)
                semaphoreTransaction.release();
            if (db != null) {
                db.endTransaction();
                closeSQLiteDatabase();
            }
        }

    }


    /**
     * Deletes every row; a null where clause makes delete remove all rows and return their count,
     * so an already empty table returns 0 and is not committed.
     */
    public void clearTable(){
        Log.d(TAG, "remove");
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            int results = db.delete("ky_user_cache", null, null);
            if (results == 0) {
                Log.d(TAG, "删除失败");
            } else {
                Log.d(TAG, "删除成功");
                db.setTransactionSuccessful();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            closeSQLiteDatabase();
        }
    }

}
