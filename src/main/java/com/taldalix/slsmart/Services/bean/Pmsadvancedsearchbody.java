/*
 * Carries the filter values for a search as strings: a date range, customer, assignee, region, pms
 * status, date-range mode and a comment.
 */
package com.taldalix.slsmart.Services.bean;

public class Pmsadvancedsearchbody {
    public String S_FromDate;
    public String S_ToDate;
    public String S_CustromerCompany;
    public String S_assigned;
    public String S_region;
    public String S_pmsstatus;
    public String S_DateRangeMode;

    public String S_comment;

}
