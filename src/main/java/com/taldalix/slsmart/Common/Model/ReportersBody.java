/*
 * Holds user, company, region, branch and date strings; the date pair is named S_FromDate and
 * To_date.
 */
package com.taldalix.slsmart.Common.Model;

public class ReportersBody {

    public String user_id;
    public String company_id;
    public String user_region_id;
    public String user_branch_id;
    public String ass_crea_user_id;
    public String service_user_id;
    public String S_FromDate;
    public String To_date;


}
