/*
 * Wraps a list of data rows together with period figures and several small summary lists. The
 * scalar fields, such as month, week, quarter and their aging variants, are strings set alongside
 * the rows. The lists summary, total, all, todays, closure, upcoming and Pending each hold
 * one-field objects. Six of those classes have a single summary field, and total has a single
 * total field. Every nested type is a non-static inner class, so each needs an enclosing
 * ServiceListResp.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServiceListResp {
    /**
     * The field data and its element type data share a name. Java resolves the type in type
     * positions and the field in expressions, so both uses compile.
     */
    public List<data> data;
    public String month;
    /**
     * quater_aging and quater_aging_sum keep that spelling while quarter does not, so a lookup by
     * name must use the exact spelling shown.
     */
    public String quater_aging;
    public String month_aging;
    public String week;
    public String week_aging;
    public String aging_date_left_closed;
    public String tdyclosure;
    public String closed;
    public String quarter;
    /**
     * The field summary is a list of the nested class also named summary, whose only member is
     * again a String called summary.
     */
    public List<summary> summary;
    public String month_aging_sum;
    public String quater_aging_sum;
    public String week_aging_sum;
    public List<total> total;
    public List<all> all;
    public List<todays> todays;
    public List<closure> closure;
    public List<upcoming> upcoming;
    /**
     * Pending is the only capitalised list and class name, and since Java names are case-sensitive
     * it would not match a lower-case pending.
     */
    public List<Pending> Pending;

    /**
     * data is one record row. It holds amounts such as grand_total, total, discount and roundof,
     * dates that have _left partners, and service fields like service_start_date and
     * service_no_pms, all stored as strings.
     */
    public class data {
        public String discount;
        public String company_id;
        public String client_location;
        public String updated_user;
        public String tag_users_json;
        public String DiscountType;
        public String enquiry_status_id;
        public String total_enq;
        public String sale_date;
        public String budget_id;
        public String follow_up_date;
        public String total_products;
        public String comment_name;
        public String client_mobile_number;
        public String last_updated_date;
        public String expected_closure_left;
        public String created_date;
        public String status_id;
        public String branch_name;
        public String client_email;
        public String Unopened_enquiry;
        public String text_box_3;
        public String text_box_2;
        public String in_quot_count;
        public String text_box_1;
        public String total_sale_value;
        public String enquiry_status_master_id;
        public String enquiry_id;
        public String text_box_4;
        public String balance;
        public String enquiry_status_name;
        public String client_name;
        public String advance;
        public String assigned_user_id;
        public String full_name;
        public String follow_up_date_left;
        public String drop_down_2;
        public String drop_down_1;
        public String priority_id;
        public String total_tax;
        public String sale_date_left;
        public String budget_value;
        public String region_name;
        public String last_updated_date_left;
        public String grand_total;
        public String innvoice_id;
        public String comment_types_id;
        public String roundof;
        public String last_updated_user_id;
        public String aging_date_left;
        public String created_user_id;
        public String total;
        public String client_id;
        public String discount_percentage;
        public String expected_closure;
        public String source_id;
        public String comments;
        public String returned;
        public String currency_id;
        public String drop_down_4;
        public String drop_down_3;
        public String pms_edit_flag;
        public String currency_shortform;
        public String branch_id;
        public String currency_symbol;
        public String source_name;
        public String enq_type_id;
        public String region_id;
        public String service_start_date;
        public String service_end_date;
        public String service_no_pms;
        public String service_type_id;
        public String substatus;
        public String substatus_name;
        public String whatsapp_linked;
    }

    /**
     * Each of these wrapper classes holds one String, so a list of them carries one text value per
     * element.
     */
    public class summary {
        public String summary;
    }

    /**
     * total differs from the other wrappers only in its member name, total instead of summary.
     */
    public class total {
        public String total;
    }

    public class all {
        public String summary;
    }

    public class todays {
        public String summary;
    }

    public class closure {
        public String summary;
    }

    public class upcoming {
        public String summary;
    }

    public class Pending {
        public String summary;
    }
}
