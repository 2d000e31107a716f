/*
 * Offline-request DAO for image entities. getDao obtains the ImagesEntity DAO from the database
 * helper inherited from the base class, with String as its key type.
 */
package com.biz.core.db;

import android.content.Context;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.offlinrequeue.BaseOfflineRequestDao;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class ImageDao extends BaseOfflineRequestDao<ImagesEntity, String> {


    public ImageDao(Context context) {
        super(context);
    }

    @Override
    public Dao<ImagesEntity, String> getDao() throws SQLException {
        return this.mDatabaseHelper.getDao(ImagesEntity.class);
    }
}
