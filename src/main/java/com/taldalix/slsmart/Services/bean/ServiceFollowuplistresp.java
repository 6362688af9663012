/*
 * Pairs a list of Data rows with one Report of totals in pmsreportcount, the same layout as
 * ServiceAdvancedlistresp. Its rows have fewer fields, and its Report has an id field in place of
 * percall_count. Data and Report are non-static inner classes, so each needs an enclosing
 * ServiceFollowuplistresp.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServiceFollowuplistresp {
    public List<Data> data;
    public Report pmsreportcount;

    public class Data {
        public String active_pms_count;
        public String assigned_user_id;
        public String pms_count;
        public String service_slave_id;
        public String last_updated_date_pms_left;
        public String enquiry_status_name;
        public String follow_up_date;
        public String enquiry_master_id;
        public String pms_action_date;
        public String client_id;
        public String full_name;
        public String client_name;
        public String cid;
        public String enquiry_status_id;
        public String created_date_pms_left;
        public String pms_close_date;
        public String created_date;
        public String status_id;
        /**
         * todays_follow_up appears both in each row and as a total in Report. The two are stored
         * separately, and nothing here keeps them in step.
         */
        public String todays_follow_up;
        public String updated_date;
        public String comments;
        public String pms_status;
        public String enquiry_id;
        public String pms_status_id;
        public String pms_close_left;
        public String client_location;
        public String pms_date;
        public String created_user_id;
    }

    /**
     * Report counts are strings, so comparing pms_count with active_pms or pending_pms needs
     * parsing first.
     */
    public class Report {
        public String pms_count;
        public String todays_follow_up;
        public String active_pms;
        public String pending_pms;
        public String id;
    }
}
