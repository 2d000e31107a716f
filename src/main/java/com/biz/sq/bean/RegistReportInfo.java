/*
 * Holder for nine string fields grouped by the suffixes Day, Mon and Yea. Each group has a nums
 * value and, with the Gj suffix, a names and nums pair. Values are stored and returned unchanged
 * through getter and setter pairs.
 */
package com.biz.sq.bean;

public class RegistReportInfo {

    /**
     * Counts are held as strings, not numbers, so any parsing and any handling of null or
     * non-numeric text falls to the reader. For example, a numsDay of "12" must be converted
     * before it can be added to numsMon.
     */
    private String numsDay;
    private String numsMon;
    private String numsYea;

    private String namesDayGj;
    private String numsDayGj;

    private String namesMonGj;
    private String numsMonGj;

    private String namesYeaGj;
    private String numsYeaGj;

    public String getNumsDay() {
        return numsDay;
    }

    public void setNumsDay(String numsDay) {
        this.numsDay = numsDay;
    }

    public String getNumsMon() {
        return numsMon;
    }

    public void setNumsMon(String numsMon) {
        this.numsMon = numsMon;
    }

    public String getNumsYea() {
        return numsYea;
    }

    public void setNumsYea(String numsYea) {
        this.numsYea = numsYea;
    }

    public String getNamesDayGj() {
        return namesDayGj;
    }

    public void setNamesDayGj(String namesDayGj) {
        this.namesDayGj = namesDayGj;
    }

    public String getNumsDayGj() {
        return numsDayGj;
    }

    public void setNumsDayGj(String numsDayGj) {
        this.numsDayGj = numsDayGj;
    }

    public String getNamesMonGj() {
        return namesMonGj;
    }

    public void setNamesMonGj(String namesMonGj) {
        this.namesMonGj = namesMonGj;
    }

    public String getNumsMonGj() {
        return numsMonGj;
    }

    public void setNumsMonGj(String numsMonGj) {
        this.numsMonGj = numsMonGj;
    }

    public String getNamesYeaGj() {
        return namesYeaGj;
    }

    public void setNamesYeaGj(String namesYeaGj) {
        this.namesYeaGj = namesYeaGj;
    }

    public String getNumsYeaGj() {
        return numsYeaGj;
    }

    public void setNumsYeaGj(String numsYeaGj) {
        this.numsYeaGj = numsYeaGj;
    }
}
