/*
 * Wraps the greenDAO session of the shared DaoManager for personal task records. insert adds one
 * record, and check reports whether any record matches both a given id and a given status.
 */
package com.biz.core.db;

import android.content.Context;

import com.biz.sq.bean.PersonalTaskRecordInfo;
import com.biz.sq.bean.PersonalTaskRecordInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PersonalTaskDaoHelper {
    private DaoManager mManager;

    public PersonalTaskDaoHelper(Context context) {
        // The DaoManager singleton is shared with the other helpers, and init runs again on each
        // construction.
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /*****************************************************************************************
     * 添加操作
     *
     ****************************************************************************************/
    public boolean insert(PersonalTaskRecordInfo info) {
        // insert returns the new row id, and -1 is treated as failure.
        return mManager.getDaoSession().getPersonalTaskRecordInfoDao().insert(info) != -1 ? true : false;
    }

    /*****************************************************************************************
     * 检查操作
     *
     ****************************************************************************************/
    public boolean check(String id, int status) {
        QueryBuilder<PersonalTaskRecordInfo> builder = mManager.getDaoSession().queryBuilder(PersonalTaskRecordInfo.class);
        // The conditions passed to where are combined with AND, so a row must match both the id
        // and the status.
        List<PersonalTaskRecordInfo> list = builder.where(PersonalTaskRecordInfoDao.Properties.Id.eq(id),
                PersonalTaskRecordInfoDao.Properties.Status.eq(status)).list();
        return list != null && list.size() > 0;
    }

}
