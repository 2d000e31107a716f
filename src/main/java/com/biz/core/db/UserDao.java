/*
 * Offline-request DAO for DBUserInfo rows; deleteAllAdd leaves the table holding only the given
 * user.
 */
package com.biz.core.db;

import android.content.Context;

import com.biz.core.offlinrequeue.BaseOfflineRequestDao;
import com.biz.sq.bean.DBUserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class UserDao extends BaseOfflineRequestDao<DBUserInfo, String> {

    public UserDao(Context context) {
        super(context);
    }


    @Override
    public Dao getDao() throws SQLException {
        return mDatabaseHelper.getDao(DBUserInfo.class);
    }

    public int deleteAllAdd(DBUserInfo t) throws SQLException {
        // The delete and the create are separate calls, so if create throws, the table is left
        // empty.
        deleteAll();
        return getDao().create(t);
    }

}
