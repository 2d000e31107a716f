/*
 * Plain mutable holder for task and completion figures that mixes BigDecimal amounts, int counts
 * and free-form strings. Most fields are private behind getter and setter pairs. dayNum, monthNum
 * and monthSumNum are public strings that are read and written directly, with no accessors. No
 * value is derived or checked here; every figure comes from whoever fills the object.
 */
package com.biz.sq.bean;

import java.math.BigDecimal;

public class PersonTaskInfo {

    private String id;
    private String userName;
    private String fullName;
    /**
     * BigDecimal fields start as null, unlike the int fields, which start at 0. Callers comparing
     * or summing monTask, monFinish or exhibitSale need a null check first.
     */
    private BigDecimal monTask;
    private BigDecimal monFinish;
    /**
     * terminalFinish, terminalTask, milkTerm, milkTermTotal, extension, extensionTotal,
     * exhibitMontask and exhibitNum are plain ints. Overflow wraps silently, and nothing here ties
     * a finish count to its task count.
     */
    private int terminalFinish;
    /**
     * Dates and places are kept as unparsed strings, so no format is checked when they are set.
     */
    private String summaryDate;
    private String goalPlace;
    private String startPlace;
    private int terminalTask;
    private int milkTerm;
    private int milkTermTotal;
    private String stockDescript;
    private int extension;
    /**
     * Public fields are readable and writable directly, bypassing any accessor, and stay null
     * until assigned.
     */
    public String dayNum;
    public String monthNum;

    public String monthSumNum;
    private int extensionTotal;
    private int exhibitMontask;
    private int exhibitNum;
    private BigDecimal exhibitSale;
    private String todaySum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSummaryDate() {
        return summaryDate;
    }

    public void setSummaryDate(String summaryDate) {
        this.summaryDate = summaryDate;
    }

    public String getGoalPlace() {
        return goalPlace;
    }

    public void setGoalPlace(String goalPlace) {
        this.goalPlace = goalPlace;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public BigDecimal getMonTask() {
        return monTask;
    }

    public void setMonTask(BigDecimal monTask) {
        // Stores the reference as given. BigDecimal is immutable, so sharing the instance with the
        // caller cannot change this value behind the object's back.
        this.monTask = monTask;
    }

    public BigDecimal getMonFinish() {
        return monFinish;
    }

    public void setMonFinish(BigDecimal monFinish) {
        this.monFinish = monFinish;
    }

    public int getTerminalTask() {
        return terminalTask;
    }

    public void setTerminalTask(int terminalTask) {
        this.terminalTask = terminalTask;
    }

    public int getTerminalFinish() {
        return terminalFinish;
    }

    public void setTerminalFinish(int terminalFinish) {
        this.terminalFinish = terminalFinish;
    }

    public int getMilkTerm() {
        return milkTerm;
    }

    public void setMilkTerm(int milkTerm) {
        this.milkTerm = milkTerm;
    }

    public int getMilkTermTotal() {
        return milkTermTotal;
    }

    public void setMilkTermTotal(int milkTermTotal) {
        this.milkTermTotal = milkTermTotal;
    }

    public String getStockDescript() {
        return stockDescript;
    }

    public void setStockDescript(String stockDescript) {
        this.stockDescript = stockDescript;
    }

    public int getExtension() {
        return extension;
    }

    public void setExtension(int extension) {
        this.extension = extension;
    }

    public int getExtensionTotal() {
        return extensionTotal;
    }

    public void setExtensionTotal(int extensionTotal) {
        this.extensionTotal = extensionTotal;
    }

    public int getExhibitMontask() {
        return exhibitMontask;
    }

    public void setExhibitMontask(int exhibitMontask) {
        this.exhibitMontask = exhibitMontask;
    }

    public int getExhibitNum() {
        return exhibitNum;
    }

    public void setExhibitNum(int exhibitNum) {
        this.exhibitNum = exhibitNum;
    }

    public BigDecimal getExhibitSale() {
        return exhibitSale;
    }

    public void setExhibitSale(BigDecimal exhibitSale) {
        this.exhibitSale = exhibitSale;
    }

    public String getTodaySum() {
        return todaySum;
    }

    public void setTodaySum(String todaySum) {
        this.todaySum = todaySum;
    }
    /**
     * Declared after the accessors but behaves like every other private field: it is null until
     * setWorkPlan is called.
     */
    private String workPlan;

    public String getWorkPlan() {
        return workPlan;
    }

    public void setWorkPlan(String workPlan) {
        this.workPlan = workPlan;
    }
}
