/*
 * Carries report filter values; ass_crea_user_id is an int, while every other field is a string.
 */
package com.taldalix.slsmart.Services.bean;

public class Servicelistreportbody {
    public String company_id;
    public String user_id;
    public String S_FromDate;
    public String To_date;
    public String service_user_id;
    public int ass_crea_user_id;
}
