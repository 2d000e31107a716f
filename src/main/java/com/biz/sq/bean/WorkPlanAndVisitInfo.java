package com.biz.sq.bean;

/**
 * Work plan and summary of a day.
 */
public class WorkPlanAndVisitInfo {
    private String trip;
    private String workAchievement;
    private String keyPriorities;
    private String workPlan;

    public String getTrip() {
        return trip;
    }

    public String getWorkAchievement() {
        return workAchievement;
    }

    public String getKeyPriorities() {
        return keyPriorities;
    }

    public String getWorkPlan() {
        return workPlan;
    }
}
