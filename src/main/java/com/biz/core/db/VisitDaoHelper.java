/*
 * Wraps the greenDAO session of the shared DaoManager for visit records. It inserts, updates,
 * deletes, clears and loads visits, and checks for matches. Update and delete methods catch every
 * exception, print it and report failure as false. The two check methods report whether at least
 * one row matches an id together with a status, and for checkVisit also a type.
 */
package com.biz.core.db;

import android.content.Context;

import com.biz.sq.bean.VisitBean;
import com.biz.sq.bean.VisitBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VisitDaoHelper {
    private DaoManager mManager;

    public VisitDaoHelper(Context context) {
        // The DaoManager singleton is shared with the other helpers, and init runs again on each
        // construction.
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /*****************************************************************************************
     * 添加操作
     *
     ****************************************************************************************/
    public boolean insert(VisitBean visitBean) {
        // insert returns the new row id, and -1 counts as failure; exceptions from insert are not
        // caught here.
        return mManager.getDaoSession().getVisitBeanDao().insert(visitBean) != -1 ? true : false;
    }

    /*****************************************************************************************
     * 修改操作
     *
     ****************************************************************************************/
    public boolean updateVisit(VisitBean visitBean) {
        boolean flag = false;
        try {
            // greenDAO updates the row with the same key; true means no exception was thrown.
            mManager.getDaoSession().update(visitBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /*****************************************************************************************
     * 删除操作
     *
     ****************************************************************************************/

    public boolean deleteVisit(VisitBean visitBean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(visitBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /*****************************************************************************************
     * 删除所有操作
     *
     ****************************************************************************************/

    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Removes every visit row; true means no exception was thrown.
            mManager.getDaoSession().deleteAll(VisitBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /*****************************************************************************************
     * 查询操作
     *
     ****************************************************************************************/
    public List<VisitBean> queryAllVisit() {
        // Loads every visit row with no filter or ordering.
        return mManager.getDaoSession().loadAll(VisitBean.class);
    }

    /*****************************************************************************************
     * 检查操作
     *
     ****************************************************************************************/
    public boolean checkVisit(String id, int status, int type) {
        QueryBuilder<VisitBean> builder = mManager.getDaoSession().queryBuilder(VisitBean.class);
        // All three conditions must hold: the id, the status and the type.
        List<VisitBean> list = builder.where(VisitBeanDao.Properties.Id.eq(id),
                VisitBeanDao.Properties.Status.eq(status), VisitBeanDao.Properties.Type.eq(type)).list();
        return list != null && list.size() > 0;
    }

    /*****************************************************************************************
     * 检查正在拜访操作
     *
     ****************************************************************************************/
    public boolean checkVisiting(String id, int status) {
        QueryBuilder<VisitBean> builder = mManager.getDaoSession().queryBuilder(VisitBean.class);
        // Same as checkVisit, except that the type is not checked, so a visit of any type matches.
        List<VisitBean> list = builder.where(VisitBeanDao.Properties.Id.eq(id),
                VisitBeanDao.Properties.Status.eq(status)).list();
        return list != null && list.size() > 0;
    }
}
