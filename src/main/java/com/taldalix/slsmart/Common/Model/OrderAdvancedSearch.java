/*
 * Holds seven option lists: saved search codes, priorities, client types, enquiry statuses, client
 * regions, users and dynamic fields, each a list of a nested class of strings. ClientRegion,
 * EnqStatu and SaveSearchSort are static and can be created on their own. Priority, ClientType,
 * User and Dynamic are inner classes bound to an OrderAdvancedSearch instance.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class OrderAdvancedSearch {

    /**
     * All seven lists stay null until assigned, so each needs its own null check. An empty list
     * and a null list are different states.
     */
    public List<SaveSearchSort> save_search_sort = null;
    public List<Priority> priority = null;
    public List<ClientType> client_types = null;
    public List<EnqStatu> enq_status = null;
    public List<ClientRegion> client_region = null;
    public List<User> users = null;

    public List<Dynamic> dynamic = null;

    public class Priority {

        public String priority_id;
        public String name;
        public String status_id;
        public String company_id;

    }


    public class ClientType {

        public String type_id;
        public String types;
        public String status_id;
        public String company_id;
        public String type_name;
        public String count;

    }

    /**
     * Static, so code can write new OrderAdvancedSearch.ClientRegion() without an outer instance,
     * unlike Priority or User.
     */
    public static class ClientRegion {

        public String region_master_id;
        public String company_id;
        public String created_date;
        public String last_updated_date;
        public String status_id;
        public String location;
        public String region_name;
        public String currency_id;

    }

    public static class EnqStatu {

        public String enquiry_status_id;
        public String enquiry_master_id;
        public String company_id;
        public String status_id;
        public String enquiry_status_name;
        public String count;

    }

        /**
         * Pairs save_search_sort_name with two code strings. save_search_sort_code is also a field
         * name in EnquiryListBody and OrderListBody.
         */
        public static class SaveSearchSort {
        public String save_search_sort_name;

        public String save_search_sort_code;
            public String advanced_search_code;

    }

    /**
     * Has the same thirty-one fields, in the same order, as SuperUserListResp, but it is a
     * separate class, so a change to one is not carried to the other.
     */
    public class User {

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

    public class Dynamic {

        public String dynamic_field_id;
        public String title;
        public String description;
        public String client_order_type;
        public String mandatory_status;
        public String view_status;
        public String status_id;


    }

}
