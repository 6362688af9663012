/*
 * Carries travel log query filters: a from/to date range, a single date, region and branch, scoped
 * by company and user ids.
 */
package com.taldalix.slsmart.TravelLog;

public class TravelLogBody {
    public String company_id;
    public String user_id;
    public String FromDate;
    public String ToDate;
    public String region;
    public String branch;
    public String date;
}
