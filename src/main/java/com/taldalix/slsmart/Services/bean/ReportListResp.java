/*
 * Holds one user's report figures, such as client, pms, closed, pending and service counts, as
 * strings that need parsing before arithmetic.
 */
package com.taldalix.slsmart.Services.bean;

public class ReportListResp {
    public String clientCount;
    public String user_id;
    public String full_name;
    public String pmscount;
    public String pmsclosed;
    public String pmsdelay_avg;
    public String pendingpms;
    public String serviceCount;

}
