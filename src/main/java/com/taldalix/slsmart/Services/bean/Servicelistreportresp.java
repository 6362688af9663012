/*
 * Wraps a report response as one list of Data rows. Each row is a flat set of strings covering
 * client, sale totals, enquiry status, region, currency, follow-up and service details. Amounts,
 * counts and dates stay text, so callers parse them where needed. Data is a non-static inner
 * class, so every instance belongs to an enclosing Servicelistreportresp, and building one
 * directly needs an outer instance, as in resp.new Data().
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class Servicelistreportresp {
    /**
     * Stays null until assigned, since nothing here creates the list, so callers must check for
     * null before iterating.
     */
    public  List<Data> data;


    public  class Data {
        public String text_box_1;
        public String  text_box_2;
        public String  text_box_3;
        public String  text_box_4;
        public String  drop_down_1;
        public String  drop_down_2;
        public String  drop_down_3;
        public String  drop_down_4;
        public String  comments;
        public String  roundof;
        /**
         * grand_total, discount, total_sale_value, advance and balance are all strings. Combine
         * them only after parsing, because + on strings joins the text instead of adding the
         * numbers.
         */
        public String  grand_total;
        public String  discount;
        public String  total_sale_value;
        public String  advance;
        public String  balance;
        public String  client_id;
        public String  DiscountType;
        public String  status_id;
        public String  created_date;
        public String  currency_id;
        public String  client_name;
        public String  total_tax;
        public String  client_location;
        public String  updated_user;
        public String  company_id;
        public String  branch_name;
        public String  total_products;
        public  String client_mobile_number;
        public  String tag_users_json;
        public  String last_updated_date;


        /**
         * Several fields ending in _left sit beside a base field of the same stem, such as
         * expected_closure and expected_closure_left; both are plain strings here.
         */
        public String whatsapp_linked;
        public String aging_date_left;
        public String expected_closure;

        public String enquiry_status_master_id;
        public String comment_name;
        public String expected_closure_left;
        public String client_email;
        public String last_updated_date_left;
        public String discount_percentage;
        public String created_user_id;
        public String enquiry_status_name;
        public String returned;
        public String region_id;
        public String comment_types_id;
        public String currency_symbol;
        public String enquiry_status_id;
        public String region_name;
        public String last_updated_user_id;
        public String currency_shortform;
        public String sale_date;
        public String sale_date_left;
        public String full_name;
        public String branch_id;
        public String total;
        public String enq_type_id;
        public String budget_id;
        public String substatus;
        public String follow_up_date;
        public String follow_up_date_left;
        public String priority_id;
        public String source_id;
        public String service_no_pms;
        public String service_type_id;
        public String source_name;
        public String service_start_date;
        public String service_end_date;
        public String total_enq;
        public String  substatus_name;
        public String  assigned_user_id;
        public String  in_quot_count;
        public String  innvoice_id;
        public String  Unopened_enquiry;
        public String  budget_value;
        public String  enquiry_id;

    }

}
