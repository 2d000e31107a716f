package com.biz.crm.bean;

import java.util.List;

/**
 * Detail of one reimbursement: its journey rows and approval records.
 */
public class ReimburseDetailBean {
    private String title;
    private String channelOfficeName;
    private String reson;
    private List<JourneySelection> detailVoList;
    private List<OaAppInfoListBean> oaAppInfoList;

    public String getTitle() {
        return title;
    }

    public String getChannelOfficeName() {
        return channelOfficeName;
    }

    public String getReson() {
        return reson;
    }

    public List<JourneySelection> getDetailVoList() {
        return detailVoList;
    }

    public List<OaAppInfoListBean> getOaAppInfoList() {
        return oaAppInfoList;
    }

    public static class OaAppInfoListBean {
        private String approvalUser;
        private String approveReson;

        public String getApprovalUser() {
            return approvalUser;
        }

        public String getApproveReson() {
            return approveReson;
        }
    }
}
