/*
 * Pairs a list of Data rows with one Report held in pmsreportcount. Data has the same fields as
 * ServiceFollowuplistresp.Data in a different order, and Report has the same five fields as that
 * file's Report, including id. Declaration order does not matter when fields are matched by name.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServicePMSListResp {

    public List<Data> data;
    public Report pmsreportcount;

    /**
     * Data is non-static, so each row needs an enclosing ServicePMSListResp. As a separate type,
     * it cannot be passed where ServiceFollowuplistresp.Data is expected, despite the identical
     * fields.
     */
    public class Data {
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
         public String todays_follow_up;
         public String updated_date;
         public String comments;
         public String pms_status;
         public String enquiry_id;
         public String pms_status_id;
         public String client_location;
         public String pms_date;
        public String created_user_id;
        public String active_pms_count;
        public String assigned_user_id;
        public String pms_close_left;
    }

    /**
     * Report counts are strings like the row fields, so comparing pms_count with active_pms or
     * pending_pms needs parsing first.
     */
    public class Report {

        public String pms_count;
        public String todays_follow_up;
        public String active_pms;
        public String pending_pms;
        public String id;

    }

}
