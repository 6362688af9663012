/*
 * Has the same shape as ServicePMSListResp, with the members declared in the other order:
 * pmsreportcount before data, and Report before Data. The fields of both nested classes match
 * theirs name for name, yet the types are distinct, so moving a row between the two classes means
 * copying each field.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServicePmslistReportresp {
    public Report pmsreportcount;
    public List<Data> data;
    /**
     * Report is a non-static inner class, and its counts are strings, so pms_count and pending_pms
     * must be parsed before any arithmetic.
     */
    public class Report {

        public String active_pms;
        public String id;
        public String pending_pms;
        public String pms_count;
        public String todays_follow_up;
    }

    /**
     * Each Data row also carries pms_count and active_pms_count of its own, stored separately from
     * the totals in Report and not checked against them.
     */
    public class Data {

        public String assigned_user_id;
        public String comments;
        public String pms_status_id;
        public String pms_status;
        public String active_pms_count;
        public String cid;
        public String enquiry_master_id;
        public String enquiry_status_id;
        public String enquiry_status_name;
        public String enquiry_id;
        public String follow_up_date;
        public String full_name;
        public String created_date;
        public String client_id;
        public String service_slave_id;
        public String client_name;

        public String updated_date;

        public String created_user_id;
        public String created_date_pms_left;
        public String client_location;

        public String last_updated_date_pms_left;
        public String pms_action_date;
        public String status_id;

        public String pms_date;
        public String pms_close_left;
        public String todays_follow_up;
        public String pms_count;

        public String pms_close_date;

    }
}
