/*
 * Describes one user record: contact, role, region, branch, token and otp fields, all as strings,
 * plus a boolean isChecked.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceAssignedUsesPmsResp {
    public String user_id;
    public String full_name;
    public String email;
    public String contact;
    public String designation;
    public String role;
    public String status_id;
    public String company_id;
    public String region_id;
    public String text_box_1;
    public String text_box_2;
    public String user_dd_1;
    public String user_dd_2;
    public String reporting;
    public String created_user_id;
    public String branch_id;
    public String dprt_id;
    public String user_code;
    public String default_region_id;
    public String created_date;
    public String last_updated_user_id;
    public String last_updated_date;
    public String password;
    public String mobile_fcm_token;
    public String mobile_fcm_time;
    public String web_fcm_token;
    public String web_fcm_time;
    public String user_logo;
    public String otp;
    public String otp_status;
    public String otp_updated_date;
    public String enable_mail_report;
    /**
     * isChecked is the only non-string field and starts as false in every new instance. It can be
     * flipped without touching any of the string values.
     */
    public boolean isChecked;
}
