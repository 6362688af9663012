/*
 * Holds an auth string and one Credencial object with the user's profile. Every Credencial field
 * is a String, including user_id, company_id, designation, reporting and status_id, which
 * LoginResponse types as int.
 */
package com.taldalix.slsmart.Common.Model;

public class LoginValidateResponse {

    public String auth ;
    /**
     * Null until assigned. Check credencial for null before reading any of its fields.
     */
    public Credencial credencial ;

    /**
     * Non-static inner class, so each Credencial holds a reference to its enclosing
     * LoginValidateResponse, and outside code must create it through one.
     */
    public class Credencial {

        public String user_id;
        public String branch_id;

        public String role_name;
        public String role;
        public String company_id;
        public String user_code;

        public String full_name;
        public String company_full_name;
        public String password;
        public String designation;
        public String designation_name;
        public String user_logo;
        public String email;
        public String branch_name;
        public String contact;
        public String otp_status;
        public String reporting;
        public String status_id;
        public String status_cmp;
        public String default_region_id;
        public String no_users;
        public String region_id;
        public String region_name;
        public String user_dd_1;
        public String user_dd_2;
        public String currency_id;
        public String currency_symbol;
        public String dprt_id;
        /**
         * Has no matching field in LoginResponse, which keeps dprt_id only.
         */
        public String dprt_name;

        public String reporting_user_name;

        public String financial_month_id;




        public String enable_mail_report;
        public String logo_uuid;
        public String currency_shortform;
        public String text_box_1;
        public String text_box_2;
        public String settings_pricing_types_id;
        public String business_nature_id;
        public String br_currency_id;
        public String br_currency_symbol;


    }

}
