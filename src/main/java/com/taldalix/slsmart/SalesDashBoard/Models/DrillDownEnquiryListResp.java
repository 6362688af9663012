/*
 * Holds a list of enquiry records plus an overall count and amount, all kept as text. Each Data
 * record is a flat set of public string fields covering client contact, dates, status, pricing,
 * tax and numbered dropdown and text-box values. Nothing here converts or checks a value, so
 * figures such as grand_total or total_count must be parsed by whoever reads them. Any field that
 * is never assigned stays null.
 */
package com.taldalix.slsmart.SalesDashBoard.Models;

import java.util.List;

public class DrillDownEnquiryListResp {

    /**
     * A missing list stays null, which is not the same as an empty list, so a loop over it first
     * needs it to be non-null.
     */
    public List<Data> data;
    /**
     * The count and the amount are strings, so a value like "12" must be parsed before any
     * arithmetic is done with it.
     */
    public String total_count;
    public String total_amount;

    /**
     * Data is an inner, non-static class, so creating one directly takes an enclosing instance, as
     * in resp.new Data().
     */
    public class Data {

        public String comments;
        public String client_mobile_number;
        public String client_email;
        public String created_date;
        public String follow_up_date;
        public String expected_closure;
        public String aging_date_left;
        public String follow_up_date_left;
        public String expected_closure_left;
        public String full_name;
        public String comment_name;
        public String total_enq;
        public String enquiry_id;
        /**
         * Unopened_enquiry and DiscountType start with a capital, unlike the other fields, and
         * Java field names are case-sensitive, so code reading them must use that exact spelling.
         */
        public String Unopened_enquiry;
        public String in_quot_count;
        public String innvoice_id;
        public String client_name;
        public String enquiry_status_name;
        public String enquiry_status_master_id;
        public String client_id;
        public String currency_id;
        public String currency_symbol;
        public String currency_shortform;
        public String budget_id;
        public String budget_value;
        public String tag_users_json;
        public String last_updated_date_left;
        public String last_updated_date;
        public String total_tax;
        /**
         * total_tax, grand_total, roundof, total, advance, returned and balance are text like the
         * rest, so any sum or comparison needs a parse first, and Double.parseDouble throws on
         * null.
         */
        public String grand_total;
        public String roundof;
        public String total;
        public String priority_id;
        public String created_user_id;
        public String last_updated_user_id;
        public String enquiry_status_id;
        public String branch_id;
        public String advance;
        public String returned;
        public String balance;
        public String type_name;
        public String comment_types_id;
        public String company_id;
        public String updated_user;
        public String client_type_id;
        public String assigned_user_id;
        public String status_id;
        public String source_name;
        public String service_no_pms;
        public String client_location;
        public String enq_type_id;
        /**
         * This one declaration holds 26 string fields: eight drop_down_service and eight
         * text_box_service fields, four drop_down and four text_box fields, plus service_type_id
         * and source_id.
         */
        public String
                drop_down_service_1,
                drop_down_service_2,
                drop_down_service_3,
                drop_down_service_4,
                drop_down_service_5,
                drop_down_service_6,
                drop_down_service_7,
                drop_down_service_8,
                text_box_service_1,
                text_box_service_2,
                text_box_service_3,
                text_box_service_4,
                text_box_service_5,
                text_box_service_6,
                text_box_service_7,
                text_box_service_8,
                service_type_id,
                drop_down_1,
                drop_down_2,
                drop_down_3,
                drop_down_4,
                text_box_1,
                text_box_2,
                text_box_3,
                text_box_4,
                source_id;
        public String client_code;

        public String discount;
        public String discount_percentage;
        public String DiscountType;
        public String region_id;
        public String region_name;
        public String branch_name;
        public String service_start_date;
        public String service_end_date;
        public String pms_edit_flag;
        public String dynamic_dropname1;
        public String dynamic_dropname2;
        public String dynamic_dropname3;
        public String dynamic_dropname4;
        public String dynamic_dropname5;
        public String dynamic_dropname6;
        public String dynamic_dropname7;
        public String dynamic_dropname8;
        public String total_sale_value;
        public String total_products;
        public String sale_date_left;
        public String sale_date;
        public String substatus;
        public String substatus_name;
        public String whatsapp_linked;

    }
}
