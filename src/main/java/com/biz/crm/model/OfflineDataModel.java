/*
 * Fetches offline data for a position and records, per user, the date it was last loaded, so
 * callers can check whether a fresh load is due today. load sends the request, turns an
 * ineffective response into a GCResultException on the Observable's error path, stores the
 * position ID on success, then maps the response to a Boolean through saveOfflineData. isLoadData
 * reads the same user row and compares its date with today's date in the same yyyyMMdd pattern.
 */
package com.biz.crm.model;

import android.content.Context;
import android.text.TextUtils;

import com.biz.core.BaseApplication;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.db.DataHelper;
import com.biz.core.db.UserDao;
import com.biz.core.net.GCResultException;
import com.biz.core.net.Request;
import com.biz.core.net.ResultCode;
import com.biz.crm.Global;
import com.biz.sq.bean.DBUserInfo;
import com.biz.sq.bean.OffLineData;
import com.google.gson.reflect.TypeToken;

import java.sql.SQLException;

import org.joda.time.LocalDate;

import rx.Observable;
import rx.functions.Func1;

public class OfflineDataModel {
    public static Observable<Boolean> load(Context mContext, String posId) {
        return Request.<GsonResponseBean<OffLineData>>builder()
                .method("loginPIController:getOffLineData")
                .addCommonParameter()
                .addBody("posId", posId)
                .priorityType(PriorityType.immediate)
                .actionType(ActionType.getOffLineData)
                .toJsonType(new TypeToken<GsonResponseBean<OffLineData>>() {
                }.getType())
                .requestPI()
                .map(r -> {
                    // An ineffective response ends the stream with an error carrying the server
                    // message, or SYS_ERROR when that message is empty or null.
                    if (!r.isEffective()) {
                        String msg = r.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            throw new GCResultException(r.getMsg());
                        } else {
                            throw new GCResultException(ResultCode.SYS_ERROR);
                        }
                    } else {
                        // The current position is set only after a valid response, and before
                        // anything is saved.
                        Global.setCurrentPosId(posId);
                        return r;
                    }

                })
                .map(saveOfflineData(mContext));
    }

    /**
     * Returns false for a null response, a null businessObject, or a SQLException while saving;
     * true means the user row was written.
     */
    private static Func1<GsonResponseBean<OffLineData>, Boolean> saveOfflineData(Context context) {
        return rb -> {
            if (rb == null) {
                return false;
            }
            OffLineData ofl = rb.businessObject;
            if (ofl == null) {
                return false;
            }
            try {
                DataHelper.closeDB();
                // Remember the user and today's date so the data is loaded once per day
                DBUserInfo dbUserInfo = new DBUserInfo();
                dbUserInfo.setUserid(Global.getUser().getUserID());
                dbUserInfo.setUsername(Global.getUser().getUserName());
                // Stored as eight digits, year then month then day; isLoadData must format today
                // the same way for the match to succeed.
                dbUserInfo.setDate(LocalDate.now().toString("yyyyMMdd"));
                UserDao userDao = new UserDao(BaseApplication.getAppContext());
                userDao.addOrUpdate(dbUserInfo);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }
        };
    }

    public static Observable<Boolean> isLoadData() {
        // The body runs on each subscription and emits one value, then completes.
        return Observable.create(sub -> {
            DataHelper.closeDB();
            UserDao userDao = new UserDao(BaseApplication.getAppContext());
            DBUserInfo dbUserInfo = null;
            try {
                // A SQLException leaves dbUserInfo null, so the result is true and the data is
                // loaded again.
                dbUserInfo = userDao.queryById(Global.getUser().getUserID());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Data needs loading unless it was already stored today
            if (dbUserInfo != null && dbUserInfo.getDate().equals(LocalDate.now().toString("yyyyMMdd"))) {
                sub.onNext(false);
            } else {
                sub.onNext(true);
            }
            sub.onCompleted();
        });
    }
}
