/*
 * Typed Dao for Requests; getDao asks the inherited mDatabaseHelper for ORMLite's Requests Dao.
 */
package com.biz.core.offlinrequeue;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class RequestDao extends BaseOfflineRequestDao<Requests, String> {

    public RequestDao(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return mDatabaseHelper.getDao(Requests.class);
    }
}
