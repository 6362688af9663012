/*
 * Wraps a list of Data rows together with one Report of summary counts held in pmsreportcount.
 * Each Data row mixes pms schedule dates, client contact details, and branch and region names, all
 * as strings.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServiceAdvancedlistresp {
    public List<Data> data;
    public Report pmsreportcount;

    /**
     * Data is a non-static inner class, so a standalone row needs an enclosing
     * ServiceAdvancedlistresp instance.
     */
    public class Data {
        public String assigned_user_id;
        public String pms_count;
        public String service_slave_id;
        public String client_location;
        public String enquiry_master_id;
        public String pms_date;
        /**
         * Fields ending in _left sit beside plain date fields, such as created_date beside
         * created_date_pms_left. Both are strings, and neither is computed from the other here.
         */
        public String last_updated_date_pms_left;
        public String enquiry_status_name;
        public String follow_up_date;
        public String client_mobile_number;
        public String active_pms_count;
        public String pms_close_left;
        public String branch_name;
        public String pms_action_date;
        public String client_id;
        public String pms_assigned_user_id;
        public String region_name;
        public String created_user_id;
        public String full_name;
        public String client_name;
        public String cid;
        public String enquiry_status_id;
        public String created_date_pms_left;
        public String pms_close_date;
        public String created_date;
        public String status_id;
        public String client_email;
        public String todays_follow_up;
        public String branch_id;
        public String updated_date;
        public String comments;
        public String pms_status;
        public String enquiry_id;
        public String service_type_id;
        public String region_id;
        public String pms_status_id;
    }

    /**
     * Report holds list-wide totals that are stored apart from per-row counts such as pms_count in
     * Data. Nothing here keeps the two in agreement.
     */
    public class Report {
        public String percall_count;
        public String todays_follow_up;
        public String pms_count;
        public String active_pms;
        public String pending_pms;
    }
}
