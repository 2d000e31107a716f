/*
 * Sets up a greenDAO session with one DAO each for PersonalTaskRecordInfo, VisitBean and
 * WorkPlanSummaryInfo. Each DAO gets a config cloned from a shared map and an identity scope of
 * the requested type. Each DAO is registered under its entity class, so the base session's generic
 * calls can find it, and clear() empties all three identity scopes.
 */
package com.biz.sq.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig personalTaskRecordInfoDaoConfig;
    private final DaoConfig visitBeanDaoConfig;
    private final DaoConfig workPlanSummaryInfoDaoConfig;

    private final PersonalTaskRecordInfoDao personalTaskRecordInfoDao;
    private final VisitBeanDao visitBeanDao;
    private final WorkPlanSummaryInfoDao workPlanSummaryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity scope rather than sharing a
        // cache with other sessions built from the same map. The map must hold an entry for every
        // DAO class, otherwise get returns null and clone throws.
        personalTaskRecordInfoDaoConfig = daoConfigMap.get(PersonalTaskRecordInfoDao.class).clone();
        // The IdentityScopeType chooses whether loaded entities are cached by key for this session
        // or not cached at all.
        personalTaskRecordInfoDaoConfig.initIdentityScope(type);

        visitBeanDaoConfig = daoConfigMap.get(VisitBeanDao.class).clone();
        visitBeanDaoConfig.initIdentityScope(type);

        workPlanSummaryInfoDaoConfig = daoConfigMap.get(WorkPlanSummaryInfoDao.class).clone();
        workPlanSummaryInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have their identity scopes set up, so each
        // one starts with a prepared cache.
        personalTaskRecordInfoDao = new PersonalTaskRecordInfoDao(personalTaskRecordInfoDaoConfig, this);
        visitBeanDao = new VisitBeanDao(visitBeanDaoConfig, this);
        workPlanSummaryInfoDao = new WorkPlanSummaryInfoDao(workPlanSummaryInfoDaoConfig, this);

        // registerDao keys each DAO by its entity class, so the base session's generic insert,
        // load and delete calls reach the right DAO.
        registerDao(PersonalTaskRecordInfo.class, personalTaskRecordInfoDao);
        registerDao(VisitBean.class, visitBeanDao);
        registerDao(WorkPlanSummaryInfo.class, workPlanSummaryInfoDao);
    }
    
    /**
     * Empties all three identity scopes, so later loads read from the database instead of
     * returning cached instances.
     */
    public void clear() {
        personalTaskRecordInfoDaoConfig.clearIdentityScope();
        visitBeanDaoConfig.clearIdentityScope();
        workPlanSummaryInfoDaoConfig.clearIdentityScope();
    }

    public PersonalTaskRecordInfoDao getPersonalTaskRecordInfoDao() {
        return personalTaskRecordInfoDao;
    }

    public VisitBeanDao getVisitBeanDao() {
        return visitBeanDao;
    }

    public WorkPlanSummaryInfoDao getWorkPlanSummaryInfoDao() {
        return workPlanSummaryInfoDao;
    }

}
