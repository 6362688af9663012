/*
 * Holds one user record as thirty-one public strings that match OrderAdvancedSearch.User field for
 * field and in order. The two classes are separate, so when both must change, each has to be
 * edited by hand to keep them in step. A missing value stays null.
 */
package com.taldalix.slsmart.Common.Model;

public class SuperUserListResp {

   public String user_id;
   public String branch_id;
   public String company_id;
   public String full_name;
   public String user_code;
   public String role;
   public String designation;
   public String mobile_fcm_token;
   public String mobile_fcm_time;
   public String web_fcm_token;
   public String web_fcm_time;
   public String user_logo;
   public String text_box_1;
   public String text_box_2;
   public String user_dd_1;
   public String user_dd_2;
   public String email;
   public String contact;
   public String status_id;
   public String created_user_id;
   public String created_date;
   public String last_updated_user_id;
   public String last_updated_date;
   public String region_id;
   public String reporting;
   public String otp;
   public String otp_updated_date;
   public String otp_status;
   public String default_region_id;
   public String enable_mail_report;
   public String password;

}
