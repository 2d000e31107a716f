package com.biz.core.offlinrequeue;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 离线库(OfflineRequestDataHelper)中一张表的增删查。子类给出对应的 Dao。
 */
public abstract class BaseOfflineRequestDao<T, ID> {

    protected OfflineRequestDataHelper mDatabaseHelper;

    public BaseOfflineRequestDao(Context context) {
        mDatabaseHelper = OfflineRequestDataHelper.getHelper(context);
    }

    public abstract Dao<T, ID> getDao() throws SQLException;

    /**
     * Returns the number of rows inserted.
     */
    public int add(T t) throws SQLException {
        return getDao().create(t);
    }

    /**
     * Inserts, or updates the row with the same id.
     */
    public void addOrUpdate(T t) throws SQLException {
        getDao().createOrUpdate(t);
    }

    public T queryById(ID id) throws SQLException {
        return getDao().queryForId(id);
    }

    public List<T> queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    public int deleteAll() throws SQLException {
        return getDao().deleteBuilder().delete();
    }
}
