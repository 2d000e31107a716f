/*
 * Implements IDataRequest over an ORMLite Dao keyed by Long. Each write returns true only when the
 * Dao call finishes without SQLException; otherwise it prints the stack trace and returns false.
 * Lookups filter on the status column, ordered ascending by sort: "0" is the state
 * DataRequestService replays and "2" is the state it sets after repeated failures. Each lookup
 * returns null when the query fails.
 */
package com.biz.core.offlinrequeue;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class IDataRequestImpl implements IDataRequest {
    /**
     * Supplied by the caller; DataRequestService passes the one from
     * OfflineRequestDataHelper.getRequestDao.
     */
    private Dao<Requests, Long> requestsLongDao = null;

    public IDataRequestImpl(Dao<Requests, Long> requestsLongDao) {
        this.requestsLongDao = requestsLongDao;
    }

    @Override
    public boolean save(Requests requests) {
        boolean isSuccess = false;
        try {
            requestsLongDao.create(requests);
            isSuccess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean update(Requests requests) {
        boolean isSuccess = false;
        try {
            requestsLongDao.update(requests);
            isSuccess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public boolean delete(Requests requests) {
        boolean isSuccess = false;
        try {
            // ORMLite's Dao.delete(T) removes the row matching the object's id field, so the
            // record must carry the id it was saved with.
            requestsLongDao.delete(requests);
            isSuccess = true;
        } catch (SQLException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public Requests find() {
        Requests requests = null;
        try {
            try {
                // Ascending sort with queryForFirst yields the pending row with the smallest sort.
                // If none match, the result is null, which DataRequestService counts as an idle
                // tick.
                QueryBuilder<Requests, Long> queryBuilder = requestsLongDao.queryBuilder().orderBy("sort", true);
                Where<Requests, Long> where = queryBuilder.where();
                where.eq("status", "0");
                requests = queryBuilder.queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return requests;
    }

    @Override
    public List<Requests> findUnexecute() {
        List<Requests> list = null;
        try {
            try {
                QueryBuilder<Requests, Long> queryBuilder = requestsLongDao.queryBuilder().orderBy("sort", true);
                Where<Requests, Long> where = queryBuilder.where();
                where.eq("status", "0");
                // An empty list means no pending rows; null means the query itself failed.
                list = queryBuilder.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return list;
    }

    @Override
    public List<Requests> findError() {
        List<Requests> list = null;
        try {
            try {
                QueryBuilder<Requests, Long> queryBuilder = requestsLongDao.queryBuilder().orderBy("sort", true);
                Where<Requests, Long> where = queryBuilder.where();
                where.eq("status", "2");
                list = queryBuilder.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return list;
    }
}
