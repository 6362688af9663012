/*
 * Carries a list request: a date range, company, user, list type and service user, plus
 * ass_crea_user_id as an int that defaults to 0.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceGetpmslistbody {
    public String S_FromDate;
    public String To_date;
    public String company_id;
    public String user_id;
    public String list_type;
    public String service_user_id;
    public int ass_crea_user_id;
}
