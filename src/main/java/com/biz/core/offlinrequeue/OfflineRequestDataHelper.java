/*
 * Manages one shared ORMLite SQLite helper for the offline-request database, which also holds the
 * user-info and image-cache tables. getHelper builds the single instance lazily. onCreate creates
 * all three tables. onUpgrade drops and recreates each table whose DataVersionOrm dataVersion is
 * at least the new version, then runs onCreate. The Dao getters return null when the lookup throws
 * SQLException.
 */
package com.biz.core.offlinrequeue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.db.DataHelper;
import com.biz.core.db.DataVersionOrm;
import com.biz.sq.bean.DBUserInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据库操作类
 */
public class OfflineRequestDataHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "sfa_offline_request.db";
    /**
     * Raising this number makes SQLite call onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 2;
    private static OfflineRequestDataHelper instance = null;

    /**
     * Double-checked creation. The method is synchronized on this class, and the inner block also
     * locks DataHelper.class, the same lock closeDB takes.
     */
    public synchronized static OfflineRequestDataHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null)
                    instance = new OfflineRequestDataHelper(context);
            }
        }
        return instance;
    }

    /**
     * Only clears the shared reference, so the next getHelper call constructs a new helper object.
     */
    public synchronized static void closeDB() {
        synchronized (DataHelper.class) {
            instance = null;
        }
    }

    private OfflineRequestDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Requests.class);
            TableUtils.createTable(connectionSource, DBUserInfo.class);
            //创建图片缓存表
            TableUtils.createTable(connectionSource, ImagesEntity.class);
            Log.i(DataHelper.class.getName(), "创建数据库表成功！");
        } catch (Exception e) {
            // createTable throws when a table already exists, so the first existing table ends
            // this block and the tables after it are not created here.
            Log.i(DataHelper.class.getName(), "创建数据库表失败！", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            OnUpdateTable(connectionSource, Requests.class, newVersion, true);
            OnUpdateTable(connectionSource, DBUserInfo.class, newVersion, true);
            OnUpdateTable(connectionSource, ImagesEntity.class, newVersion, true);

            // Runs after the per-table drops to create tables that are still missing, subject to
            // the single try block in onCreate.
            onCreate(db, connectionSource);
            Log.e(DataHelper.class.getName(), "更新数据库成功");
        } catch (SQLException e) {
            Log.e(DataHelper.class.getName(), "更新数据库失败", e);
            e.printStackTrace();
        }
    }

    /**
     * 更新DAO
     *
     * @param connectionSource
     * @param clazz
     * @param newVersion
     * @param isCreate
     * @param <T>
     * @throws SQLException
     */
    public <T> void OnUpdateTable(ConnectionSource connectionSource, Class<T> clazz, int newVersion, boolean isCreate) throws SQLException {
        DataVersionOrm databaseTable = clazz.getAnnotation(DataVersionOrm.class);
        if (databaseTable != null) {
            int vsTb = databaseTable.dataVersion();
            // Example with DATABASE_VERSION 2: a table annotated dataVersion 2 is dropped with its
            // rows and rebuilt, one annotated 1 is kept, and an unannotated class is not touched
            // here.
            if (vsTb >= newVersion) {
                //如果存在那么就删除
                TableUtils.dropTable(connectionSource, clazz, true);
                //创建新的
                TableUtils.createTable(connectionSource, clazz);
            }
        }
    }

    @Override
    public void close() {
        super.close();
    }

    public Dao<ImagesEntity, Long> getImagesDao() {
        Dao<ImagesEntity, Long> imagesDao = null;
        try {
            imagesDao = getDao(ImagesEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return imagesDao;
    }

    public Dao<Requests, Long> getRequestDao() {
        Dao<Requests, Long> requestDao = null;
        try {
            requestDao = getDao(Requests.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return requestDao;
    }
}
