/*
 * Gathers everything needed to edit one record. That is an Enquiry header, its Client, a comment,
 * a list of Product lines, a list of attached documents and a list of Service rows. The four
 * nested types are non-static inner classes, so each instance needs an enclosing
 * ServiceEditListResp. Only the spareparts list in Product carries a Gson SerializedName
 * annotation. Every amount, date and id is a String, so totals and dates must be parsed before
 * use.
 */
package com.taldalix.slsmart.Services.bean;

import com.google.gson.annotations.SerializedName;
import com.taldalix.slsmart.Services.SpareParts.SparePartsResp;

import java.util.List;

public class ServiceEditListResp {
    public Enquiry enquiry;
    public Client client;
    public String comment;
    public List<Product> products;
    /**
     * enquiry_docs is typed as List<Object>, so each element arrives in whatever generic form the
     * parser chooses and must be cast or inspected before use.
     */
    public List<Object> enquiry_docs;
    /**
     * Each Service row carries its own enquiry_id and client_id, which can be compared with the
     * ids in enquiry and client.
     */
    public List<Service> service_pms;

    public class Enquiry {
        public String updated_user;
        public String enquiry_id;
        public String enquiry_status_master_id;
        /**
         * balance and advance are plain strings, and no link between them and grand_total is kept
         * here.
         */
        public String balance;
        public String innvoice_id;
        public String advance;
        public String source_id;
        public String source_name;
        public String drop_down_1;
        public String drop_down_2;
        public String drop_down_3;
        public String drop_down_4;
        public String priority_id;
        public String sale_date;
        public String last_updated_date;
        public String last_updated_user_id;
        public String created_date;
        public String status_id;
        public String company_id;
        public String client_id;
        /**
         * grand_total, total and roundof are stored separately and never recomputed, so changing
         * one leaves the others as they were.
         */
        public String grand_total;
        public String total;
        public String roundof;
        public String assigned_user_id;
        public String created_user_id;
        public String enq_type_id;
        public String region_id;
        public String branch_id;
        public String enquiry_status_id;
        public String whatsapp_linked;
        /**
         * discount, discount_percentage and DiscountType sit side by side as strings, and this
         * class does not decide which of them applies.
         */
        public String discount;
        public String discount_percentage;
        public String budget_id;
        public String budget_value;
        public String comment_types_id;
        public String DiscountType;
        public String tag_users_json;
        /**
         * Each _left field stands beside a date field of similar name, such as sale_date_left
         * beside sale_date, and is stored independently of it.
         */
        public String aging_date_left;
        public String expected_closure_left;
        public String sale_date_left;
        public String follow_up_date_left;
        public String last_updated_date_left;
        public String branch_name;
        public String region_name;
        public String expected_closure;
        public String follow_up_date;
        public String comment_name;
        public String client_name;
        public String full_name;
        public String enquiry_status_name;
        public String text_box_1;
        public String text_box_2;
        public String text_box_3;
        public String text_box_4;
        public String comments;
        /**
         * The service text boxes and dropdowns are numbered 1 to 8 but declared out of numeric
         * order. Declaration order has no effect on matching fields by name.
         */
        public String text_box_service_2;
        public String text_box_service_3;
        public String text_box_service_4;
        public String drop_down_service_1;
        public String drop_down_service_2;
        public String drop_down_service_3;
        public String drop_down_service_4;
        public String text_box_service_1;
        public String drop_down_service_5;
        public String drop_down_service_7;
        public String text_box_service_5;
        public String text_box_service_6;
        public String drop_down_service_6;
        public String text_box_service_7;
        public String text_box_service_8;
        public String total_enq;
        public String total_sale_value;
        public String total_products;
        public String total_tax;
        public String in_quot_count;
        public String client_email;
        public String client_location;
        public String client_mobile_number;
        public String Unopened_enquiry;
        public String drop_down_service_8;
        public String pms_edit_flag;
        public String currency_id;
        /**
         * currency_symbol and currency_shortform accompany currency_id as two separate strings.
         */
        public String currency_symbol;
        public String currency_shortform;
        public String returned;
        /**
         * service_start_date, service_end_date and service_no_pms are strings, so any schedule
         * built from them must parse both dates and the count.
         */
        public String service_start_date;
        public String service_end_date;
        public String service_no_pms;
        public String substatus;
        public String substatus_name;
        public String service_type_id;
    }

    /**
     * Client is a non-static inner class holding the customer's contact details, location and
     * tallies. location_lat and location_lng are strings, so coordinates need parsing before use.
     */
    public class Client {
        public String lastupdated_user_id;
        public String client_id;
        public String client_type_id;
        public String client_name;
        public String client_mobile_number;
        public String client_email;
        public String assigned_user_id;
        public String created_user_id;
        public String status_id;
        public String lastupdate_date;
        public String company_id;
        public String created_date;
        public String lastfollow_up_date;
        public String comments;
        public String client_branch;
        public String drop_down_1;
        public String drop_down_2;
        public String text_box_1;
        public String text_box_2;
        public String advance;
        public String whatsapp_linked;
        public String client_location;
        public String location_lat;
        public String location_lng;
        public String last_check_in;
        public String AddContact;
        public String client_region_id;
        /**
         * The closed, total and lost counts for enquiries and products are kept as given. Nothing
         * here checks that closed plus lost stays within total.
         */
        public String closed_enq;
        public String total_enq;
        public String lost_enq;
        public String closed_prodts;
        public String total_prodts;
        public String lost_prodts;
        public String grand_total;
        public String opening_balance;
    }

    /**
     * Product is one line item. price, rate, quantity and sale_value are strings, and no relation
     * between them is kept or recomputed here.
     */
    public class Product {
        public String product;
        public String product_id;
        public String enquiry_products_id;
        public String price;
        public String rate;
        public String quantity;
        public String long_description;
        public String sale_value;
        public String returned;
        public String status_id;
        public String serial_num;
        public String primary_unit_id;
        public String unit_name;
        /**
         * tax_mode, tax, TaxAmount and taxamountvalue are four separate strings. TaxAmount and
         * taxamountvalue differ in letter case, so code must refer to the intended one by its
         * exact name.
         */
        public String tax_mode;
        public String tax;
        public String TaxAmount;
        public String taxamountvalue;
        /**
         * SerializedName makes Gson read and write this list under the key Spareparts, with a
         * capital S, instead of under the field name.
         */
        @SerializedName("Spareparts")
        public List<SparePartsResp> spareparts;
    }

    /**
     * Service is one scheduled row. pms_date, pms_action_date and pms_close_date are separate
     * strings, and status_services_id sits alongside status_id.
     */
    public class Service {
        public String service_slave_id;
        public String service_master_id;
        public String enquiry_id;
        public String company_id;
        public String pms_date;
        public String client_id;
        public String status_services_id;
        public String pms_assigned_user_id;
        public String assigned_user_name;
        public String created_date;
        public String updated_date;
        public String pms_action_date;
        public String status_id;
        public String pscomments;
        public String pms_close_date;
        public String uploads;
    }
}
