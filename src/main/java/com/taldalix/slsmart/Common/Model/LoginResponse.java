/*
 * Holds the logged-in user's profile and settings in public fields of mixed type. user_id and
 * company_id are int, while branch_id and region_id are String, and a large group of flags is
 * boolean. LoginValidateResponse.Credencial carries many of the same names, all as String, so
 * copying values between the two needs parsing.
 */
package com.taldalix.slsmart.Common.Model;

public class LoginResponse {

    public int user_id;
    public String branch_id;
    public String user_code;
    public String first_name;
    public String full_name;
    public int company_id;
    public String email;

    public String no_users;

    public int status_id;
    public String status_cmp;

    public String user_logo;
    public String region_id;
    public String region_name;
    public int designation;
    public String otp_status;
    public String role_name;
    public int reporting;
    public String text_box_1;
    public String text_box_2;

    public String logo_uuid;
    public String user_dd_1;
    public String user_dd_2;

    public int on_duty_code;
    public boolean on_off_duty;

    /**
     * Two flags on one line. Like every boolean here, they read false until assigned, just as
     * every int here reads 0.
     */
    public boolean TODO_TYPE_GENERAL, TODO_TYPE_TARGET;
    public boolean view_user_manag_status;
    public int GEN_QUOT_status;
    public String GEN_QUOT_description;
    public String todo_app_version_playstore;
    public String todo_app_version_drive;
    public String lite_app_version_drive;

    public String designation_name;

    /**
     * One declaration holding twenty-seven boolean fields. Each is false until something assigns
     * it, so an unassigned flag reads as off.
     */
    public boolean stock_status,  products,sub_todo, notification_status, edit_enquiry,add_client,
            edit_client, vw_client, vw_order, edit_order,
            new_order, new_enquiry, vw_enquiry, CLIENT_ROUTE,
            ERROR_LOG, call_track, VOX_CALL, MND_CHECKIN_SCREEN, ROLE_ITEM_CAT,
            vw_service, vw_service_spare,  view_report,  gps_track,
    APP_UPDATE, LEAVE_APPROVE, CHECKIN_OUT, target_module_status;

    public String financial_month_id;

    public String firebase_key;



    public String business_nature_id;

    public String currency_id;
    public String currency_symbol;
    public String currency_shortform;
    public String br_currency_id;
    public String br_currency_symbol;
    public String enable_mail_report;

    public String settings_pricing_types_id;

    public String b2bb2c;
    public String role,default_region_id;
    /**
     * Several String fields in one declaration that spans two lines; app_number on the next line
     * belongs to it.
     */
    public String dprt_id, reporting_user_name, company_full_name, branch_name, contact, password,
    app_number;


}
