package com.biz.core.db;

import android.content.Context;

import com.biz.sq.bean.DaoSession;
import com.biz.sq.bean.PersonalTaskRecordInfoDao;
import com.biz.sq.bean.VisitBeanDao;
import com.biz.sq.bean.WorkPlanSummaryInfoDao;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO 数据库的单例入口：打开 sfa_green.db（首次创建三张表），提供共享的 DaoSession。
 */
public class DaoManager {

    private static final String DB_NAME = "sfa_green.db";
    private static final int SCHEMA_VERSION = 1;

    private static final DaoManager instance = new DaoManager();

    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return instance;
    }

    private Context context;

    /**
     * Keeps the context; the database opens on the first getDaoSession, so helpers may be made
     * before the context is attached (an activity's constructor). Later calls keep the session.
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            this.context = context;
        }
    }

    private void open(Context context) {
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context.getApplicationContext(), DB_NAME, SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                PersonalTaskRecordInfoDao.createTable(db, false);
                VisitBeanDao.createTable(db, false);
                WorkPlanSummaryInfoDao.createTable(db, false);
            }
        };
        Database db = helper.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(PersonalTaskRecordInfoDao.class, new DaoConfig(db, PersonalTaskRecordInfoDao.class));
        configs.put(VisitBeanDao.class, new DaoConfig(db, VisitBeanDao.class));
        configs.put(WorkPlanSummaryInfoDao.class, new DaoConfig(db, WorkPlanSummaryInfoDao.class));
        daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    /**
     * Null until init has run.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null && context != null) {
            open(context);
            context = null;
        }
        return daoSession;
    }
}
