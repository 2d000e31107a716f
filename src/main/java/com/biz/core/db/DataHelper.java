/*
 * Keeps one ORMLite SQLite helper per process, bound to a database name. getHelper reuses the
 * cached helper while the requested name matches and builds a new one when none exists or the name
 * differs. closeDB closes the helper and clears the cache. The create and upgrade callbacks set up
 * no tables; OnUpdateTable drops and recreates a single entity table. The DAO getters return
 * ORMLite DAOs for the user, image-util and image entities.
 */
package com.biz.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.bean.ImagesUtil;
import com.biz.sq.bean.DBUserInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * This value is passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on
	 * existing databases.
	 */
	private final static int DATABASE_VERSION = 12; // 数据库版本

	private static DataHelper instance;

	public static synchronized DataHelper getHelper(Context context,
			String dataBaseName) {
		// TextUtils.equals treats two nulls as equal, so a null name reuses a helper opened with a
		// null name.
		if (instance == null
				|| !TextUtils.equals(dataBaseName, instance.getDatabaseName())) {
			synchronized (DataHelper.class) {
				if (instance == null
						|| !TextUtils.equals(dataBaseName,
								instance.getDatabaseName())) {
					// The cached helper is replaced by assignment here when the name differs.
					instance = new DataHelper(context, dataBaseName);
				}
			}
		}
		return instance;
	}

	/**
	 * Closes the helper and drops the reference. The next getHelper call builds a new helper.
	 */
	public static synchronized void closeDB() {
		synchronized (DataHelper.class) {
			if (instance != null) {
				instance.close();
			}
			// The reference is cleared even when no helper existed, so the next getHelper always
			// builds a fresh one.
			instance = null;
		}
	}

	private DataHelper(Context context, String dataBaseName) {
		super(context, dataBaseName, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			// Only logs; no tables are created here.
			Log.i(DataHelper.class.getName(), "创建数据库表成功！");
		} catch (Exception e) {
			Log.i(DataHelper.class.getName(), "创建数据库表失败！", e);
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource, int oldVer, int newVer) {
	}

	public <T> void OnUpdateTable(ConnectionSource connectionSource,
			Class<T> clazz, int newVersion, boolean b) throws SQLException {
		// Passing true to dropTable ignores errors such as a missing table. Recreating the table
		// from the class definition then leaves it empty, losing all earlier rows.
		TableUtils.dropTable(connectionSource, clazz, true);
		TableUtils.createTable(connectionSource, clazz);

	}
	// dao

	@Override
	public void close() {
		super.close();
	}

	public Dao<DBUserInfo, String> getDBUserDao() throws SQLException {
		return getDao(DBUserInfo.class);
	}

    public Dao<ImagesUtil, Integer> getImageUtilDao() {
        Dao<ImagesUtil, Integer> imageUtilDao = null;
        try {
            // A SQLException is printed and null is returned, so callers must check for null.
            imageUtilDao = getDao(ImagesUtil.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return imageUtilDao;
    }

    public Dao<ImagesEntity, Long> getImagesDao() {
        Dao<ImagesEntity, Long> imagesDao = null;
        try {
            // Returns null on SQLException, like getImageUtilDao.
            imagesDao = getDao(ImagesEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return imagesDao;
    }

}
