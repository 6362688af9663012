/*
 * Holds a list of enquiry rows. Each row is a Datum made only of public String fields, so every
 * value must be parsed by the caller before use, including numeric-looking ones such as total or
 * grand_total. The outer object carries nothing but that list. Datum is a non-static inner class,
 * so each row is tied to an enclosing EnquiryList instance.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class EnquiryList {

    /**
     * Stays null until assigned, so code reading rows must check for null before iterating. An
     * empty list and a null list are different states.
     */
    public List<Datum> data = null;

    /**
     * Because Datum is non-static, code outside this class can only create one through an
     * EnquiryList instance (outer.new Datum()), and each Datum keeps a reference to that outer
     * object.
     */
    public class Datum {

        public String enquiry_id;
        public String budget_id;
        public String enquiry_status_id;
        public String expected_closure;
        public String assigned_user_id;
        public String enquiry_status_master_id;
        public String client_id;
        public String last_updated_date;
        public String company_id;
        public String priority_id;
        public String created_user_id;
        public String created_date;
        public String source_id;
        public String last_updated_user_id;
        public String status_id;
        public String client_name;
        public String client_mobile_number;
        public String client_email;
        public String enquiry_status_name;
        public String comment_name;
        public String comment_types_id;
        public String last_updated_date_left;
        public String full_name;
        public String roundof;
        /**
         * Kept as text like every other field here. A value such as "12.50" has to be parsed
         * before any arithmetic, and a null or empty string makes a plain Double.parseDouble
         * throw.
         */
        public String total;
        public String total_products;
        public String DiscountType;
        public String discount;
        public String discount_percentage;
        public String total_tax;
        public String grand_total;
        public String balance;
        public String advance;
        public String budget_value;
        public String innvoice_id;
        public String sale_date;
        public String in_quot_count;
        public String total_sale_value;
        public String Unopened_enquiry;
        public String region_id;
        public String sale_date_left;
        public String returned;
        public String total_enq;
        public String drop_down_1;
        public String drop_down_2;
        public String drop_down_3;
        public String drop_down_4;
        public String text_box_1;
        public String text_box_2;
        public String text_box_3;
        public String text_box_4;
        public String currency_id;
        public String follow_up_date_left;
        public String aging_date_left;
        public String expected_closure_left;
        public String source_name;
        public String client_location;
        public String updated_user;
        public String follow_up_date;
        public String comments;
        public String tag_users_json;
        public String currency_symbol;
        public String currency_shortform;
        public String substatus;
        public String substatus_name;
        public String whatsapp_linked;
        public String branch_id;
        public String branch_name;
        public String region_name;


    }

}
