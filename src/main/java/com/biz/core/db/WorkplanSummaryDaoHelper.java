/*
 * Wraps the greenDAO session of the shared DaoManager for work-plan summary records. insert adds
 * one record, and check reports whether any record matches both an id and a status.
 */
package com.biz.core.db;

import android.content.Context;

import com.biz.sq.bean.WorkPlanSummaryInfo;
import com.biz.sq.bean.WorkPlanSummaryInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WorkplanSummaryDaoHelper {
    private DaoManager mManager;

    public WorkplanSummaryDaoHelper(Context context) {
        mManager = DaoManager.getInstance();
        // Shares the DaoManager singleton with the other helpers and calls init on each
        // construction.
        mManager.init(context);
    }

    /*****************************************************************************************
     * 添加操作
     *
     ****************************************************************************************/
    public boolean insert(WorkPlanSummaryInfo info) {
        // insert returns the new row id, and -1 counts as failure.
        return mManager.getDaoSession().getWorkPlanSummaryInfoDao().insert(info) != -1 ? true : false;
    }

    /*****************************************************************************************
     * 检查操作
     *
     ****************************************************************************************/
    public boolean check(String id, int status) {
        QueryBuilder<WorkPlanSummaryInfo> builder = mManager.getDaoSession().queryBuilder(WorkPlanSummaryInfo.class);
        List<WorkPlanSummaryInfo> list = builder.where(WorkPlanSummaryInfoDao.Properties.Id.eq(id),
                WorkPlanSummaryInfoDao.Properties.Status.eq(status)).list();
        // Returns true when at least one record matches both the id and the status.
        return list != null && list.size() > 0;
    }

}
